/*
 * RxJava Function that passes each item to executor and returns its result; whatever the mode
 * value, executor is called the same way.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function

class ProductListMapper(private val executor: (Any?) -> Any?, private val mode: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (mode) {
        else -> executor(t)
    }
}
