package com.fentalix.app.ui.reader

import callbacks.ValueConsumer
import functions.Action2

/**
 * Wraps an Action2 as a ValueConsumer; type is stored but never changes what accept does.
 */
class ActionConsumer(@JvmField val function: Action2, @JvmField val type: Int) : ValueConsumer {
    // Every type forwards the value to the wrapped function unchanged
    override fun accept(o: Any?) {
        function.invoke(o)
    }
}
