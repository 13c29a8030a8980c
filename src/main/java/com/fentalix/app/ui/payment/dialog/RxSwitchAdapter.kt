/*
 * Exposes one executor lambda as both an RxJava Consumer and Function. accept ignores the
 * executor's result, and apply returns it. The mode value is stored but leads to the same call
 * either way.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

class RxSwitchAdapter(
    private val executor: (Any?) -> Any?,
    private val mode: Int
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(t: Any?) {
        when (mode) {
            1 -> executor(t)
            else -> executor(t)
        }
    }

    /**
     * Unlike accept, apply takes a non-null parameter, so Kotlin rejects a null argument passed
     * from Java.
     */
    override fun apply(t: Any): Any? = when (mode) {
        1 -> executor(t)
        else -> executor(t)
    }
}
