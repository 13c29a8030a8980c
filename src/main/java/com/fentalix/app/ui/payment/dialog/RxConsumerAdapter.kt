/*
 * RxJava Consumer that hands each item, null included, to action. Mode 1, mode 2 and any other
 * mode value all make the same call.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Consumer

class RxConsumerAdapter(
    private val action: (Any?) -> Unit,
    private val mode: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (mode) {
            1 -> action(t)
            2 -> action(t)
            else -> action(t)
        }
    }
}
