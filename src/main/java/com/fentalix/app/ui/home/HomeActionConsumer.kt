package com.fentalix.app.ui.home

import consumer.ValueConsumer
import functions.Action2

/**
 * A [ValueConsumer] that passes each value to [action].
 *
 * @param action The action invoked with each consumed value.
 * @param type Selects which of the merged consumers this instance stands for.
 */
class HomeActionConsumer(val action: Action2, val type: Int) : ValueConsumer {

    override fun accept(obj: Any?) {
        // Both branches do the same thing: every type passes the value unchanged to action, and
        // type only tells instances apart.
        when (type) {
            0 -> {
                action.invoke(obj)
                return
            }
            else -> {
                action.invoke(obj)
                return
            }
        }
    }
}
