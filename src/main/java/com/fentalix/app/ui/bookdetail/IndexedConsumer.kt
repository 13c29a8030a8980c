package com.fentalix.app.ui.bookdetail

import fd.g_2

/**
 * kind is stored but never read, so it does not change what accept does.
 */
class IndexedConsumer(
    val handler: (Any?) -> Any?,
    val kind: Int
) : g_2<Any?> {

    // Every kind forwards the value to the same handler.
    override fun accept(value: Any?) {
        handler.invoke(value)
    }
}
