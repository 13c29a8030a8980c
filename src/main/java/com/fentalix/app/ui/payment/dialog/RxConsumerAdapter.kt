package com.fentalix.app.ui.payment.dialog

import functions.ValueConsumer

/**
 * Each mode branch calls the same action, so mode has no effect.
 */
class RxConsumerAdapter(
    private val action: (Any?) -> Unit,
    private val mode: Int
) : ValueConsumer {
    override fun accept(t: Any?) {
        when (mode) {
            1 -> action(t)
            2 -> action(t)
            else -> action(t)
        }
    }
}
