/*
 * Wraps a lambda for RxJava. As a Function, kind 0 goes through the reporting helper's a, kind 1
 * casts the result to Boolean, and any other kind casts it to List. As a Predicate, the result
 * must always be a Boolean. A result of any other type throws.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class ReaderMappingPredicate(
    private val function: (Any) -> Any?,
    private val kind: Int
) : Function<Any, Any?>, Predicate<Any> {

    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> `ReportingViewModel$actionReport$disposable$2`.a(function, t)
            1 -> function.invoke(t) as Boolean
            else -> function.invoke(t) as List<*>
        }
    }

    override fun test(t: Any): Boolean {
        return function.invoke(t) as Boolean
    }
}
