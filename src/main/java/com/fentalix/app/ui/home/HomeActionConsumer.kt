package com.fentalix.app.ui.home

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

/**
 * A [Consumer] that passes each value to [action].
 *
 * @param action The action invoked with each consumed value.
 * @param type Selects which of the merged consumers this instance stands for.
 */
class HomeActionConsumer(val action: (Any?) -> Any?, val type: Int) : Consumer<Any?> {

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
