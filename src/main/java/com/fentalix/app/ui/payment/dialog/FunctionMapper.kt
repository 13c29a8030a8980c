/*
 * Adapts a lambda to an RxJava Function that returns whatever the lambda returns for each item.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function

class FunctionMapper(private val mapFn: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = mapFn(t)
}
