package com.fentalix.app.ui.bookdetail

import fd.g_2
import fd.i_2

/**
 * kind is stored but never read, so every instance behaves the same.
 */
class CallbackDispatcher(
    val handler: (Any?) -> Any?, val kind: Int
) : g_2<Any?>, i_2<Any?, Any?> {

    // Every kind forwards the value to the same handler.
    override fun accept(value: Any?) {
        handler.invoke(value)
    }

    override fun apply(value: Any?): Any? {
        // Gives back the handler's result, so this also works as a mapping function.
        return handler.invoke(value)
    }
}
