/*
 * Adapts a Kotlin function to an RxJava Function. Kind 0 sends the value through
 * AddActionDisposable1.transform, and any other kind casts the function's result to ContentModel.
 */
package com.fentalix.app.ui.reader

import bd.ContentModel
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

internal class ActionMapFunction(private val function: Function1<Any?, Any?>, private val kind: Int) : Function<Any?, Any> {
    override fun apply(value: Any?): Any {
        return when (kind) {
            0 -> {
                AddActionDisposable1.transform(function, value)
            }
            else -> {
                // Throws at runtime if the result is null or not a ContentModel.
                function.invoke(value) as ContentModel
            }
        }
    }
}
