/*
 * Uses one executor lambda both as an RxJava Function that returns its result and as a Consumer
 * that drops it. The mode is stored, but apply has only an else branch.
 */
package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

class SwitchingMapper(
    private val executor: (Any?) -> Any?,
    private val mode: Int
) : Function<Any?, Any?>, Consumer<Any?> {
    override fun apply(t: Any): Any? = when (mode) {
        else -> executor(t)
    }

    /**
     * Modes 0 to 3 and any other value all reach executor in the same way, so accept behaves the
     * same for every mode. The executor's return value is discarded.
     */
    override fun accept(t: Any?) {
        when (mode) {
            1 -> executor(t)
            2 -> executor(t)
            3 -> executor(t)
            0 -> executor(t)
            else -> executor(t)
        }
    }
}
