package com.fentalix.app.ui.payment.dialog

import functions.HomeIndexProvider
import functions.ValueConsumer

/**
 * accept and apply both call callback, and only apply returns its result.
 */
class ConsumerFunctionAdapter(private val callback: (Any?) -> Any?) : HomeIndexProvider, ValueConsumer {
    override fun accept(t: Any?) { callback(t) }
    override fun apply(t: Any?) = callback(t)
}
