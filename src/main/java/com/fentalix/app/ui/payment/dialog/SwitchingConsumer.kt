/*
 * RxJava Consumer that passes each item to executor, whichever mode it holds. Modes 0, 1 and all
 * others take identical branches.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Consumer

class SwitchingConsumer(private val executor: (Any?) -> Unit, private val mode: Int) : Consumer<Any?> {
    /**
     * Each branch returns Unit from executor, so the when expression also serves as accept's
     * return value.
     */
    override fun accept(t: Any?) = when (mode) {
        0 -> {
            executor(t)
        }
        1 -> {
            executor(t)
        }
        else -> executor(t)
    }
}
