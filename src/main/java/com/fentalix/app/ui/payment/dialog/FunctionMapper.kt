package com.fentalix.app.ui.payment.dialog

import functions.HomeIndexProvider

/**
 * Passes every value straight to mapFn and returns its result.
 */
class FunctionMapper(private val mapFn: (Any?) -> Any?) : HomeIndexProvider {
    override fun apply(t: Any?): Any? = mapFn(t)
}
