package com.fentalix.app.ui.bookdetail

import io.reactivex.functions.Consumer

/**
 * kind is stored but never read, so it does not change what accept does.
 */
class IndexedConsumer(
    val handler: (Any?) -> Any?,
    val kind: Int
) : Consumer<Any?> {

    // Every kind forwards the value to the same handler.
    override fun accept(value: Any?) {
        handler.invoke(value)
    }
}
