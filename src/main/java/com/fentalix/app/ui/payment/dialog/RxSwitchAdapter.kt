package com.fentalix.app.ui.payment.dialog

import functions.HomeIndexProvider
import functions.ValueConsumer

/**
 * Every mode runs the same executor, so mode never changes the result; accept drops the returned
 * value.
 */
class RxSwitchAdapter(
    private val executor: (Any?) -> Any?,
    private val mode: Int
) : ValueConsumer, HomeIndexProvider {
    override fun accept(t: Any?) {
        when (mode) {
            1 -> executor(t)
            else -> executor(t)
        }
    }

    override fun apply(t: Any?): Any? = when (mode) {
        1 -> executor(t)
        else -> executor(t)
    }
}
