/*
 * Wraps one lambda as both an RxJava Function and Consumer: accept drops the lambda's result, and
 * apply returns it.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

class ConsumerFunctionAdapter(private val callback: (Any?) -> Any?) : Function<Any?, Any?>, Consumer<Any?> {
    override fun accept(t: Any?) { callback(t) }
    override fun apply(t: Any) = callback(t)
}
