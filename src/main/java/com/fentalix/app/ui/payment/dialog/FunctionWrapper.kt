/*
 * Adapts a lambda to an RxJava Function, so each item applied is passed through and the lambda's
 * result returned.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function

class FunctionWrapper(private val mapFn: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = mapFn(t)
}
