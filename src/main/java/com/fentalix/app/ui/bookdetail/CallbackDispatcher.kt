package com.fentalix.app.ui.bookdetail

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * kind is stored but never read, so every instance behaves the same.
 */
class CallbackDispatcher(
    val handler: (Any?) -> Any?, val kind: Int
) : Consumer<Any?>, Function<Any?, Any?> {

    // Every kind forwards the value to the same handler.
    override fun accept(value: Any?) {
        handler.invoke(value)
    }

    override fun apply(value: Any?): Any? {
        // Gives back the handler's result, so this also works as a mapping function.
        return handler.invoke(value)
    }
}
