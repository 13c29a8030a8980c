/*
 * Applies the stored lambda f to each item and returns its result, with mode having no effect on
 * the call made.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function

// Generic function adapter
class SwitchingFunction(private val f: (Any?) -> Any?, private val mode: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (mode) {
        else -> f(t)
    }
}
