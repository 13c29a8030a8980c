package com.fentalix.app.ui.reader

import bd.ContentModel
import fd.HomeIndexProvider
import qd.Action2

/**
 * Kind 0 routes through AddActionDisposable1.transform. Other kinds cast the function result to
 * ContentModel.
 */
internal class ActionMapFunction(private val function: Action2, private val kind: Int) : HomeIndexProvider {
    override fun apply(value: Any?): Any {
        return when (kind) {
            0 -> {
                AddActionDisposable1.transform(function, value)
            }
            else -> {
                function.invoke(value) as ContentModel
            }
        }
    }
}
