/*
 * Adapts a Kotlin callback into an RxJava Consumer. Its behaviour matches ReaderConsumer.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Consumer

// Every kind forwards the value unchanged to the wrapped callback.
class ReaderConsumerAlt(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Consumer<Any> {

    /**
     * Every branch calls the same callback, so kind has no effect on the result.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
