/*
 * Wraps a lambda for RxJava. Its Function form delegates to the catalog helper's a with the lambda
 * and item. Its Predicate form calls the lambda and requires a Boolean result.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ReaderFilterPredicate(
    private val function: (Any) -> Any?,
    private val kind: Int
) : Function<Any, Any?>, Predicate<Any> {

    override fun apply(t: Any): Any? {
        return `BookReaderViewModel2$catalogAction$disposable$1`.a(function, t)
    }

    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
