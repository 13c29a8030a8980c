/*
 * RxJava consumer that hands each item to the lambda: kind 0 goes through the catalog helper's b
 * together with the lambda, and any other kind calls the lambda directly.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Consumer

class ReaderConsumer2(private val function: (Any) -> Any?, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> `BookReaderViewModel2$catalogAction$disposable$1`.b(function, t)
            else -> function.invoke(t)
        }
    }
}
