package com.fentalix.app.ui.payment.dialog

import functions.HomeIndexProvider

/**
 * Works the same as FunctionMapper and returns whatever mapFn returns.
 */
class FunctionWrapper(private val mapFn: (Any?) -> Any?) : HomeIndexProvider {
    override fun apply(t: Any?): Any? = mapFn(t)
}
