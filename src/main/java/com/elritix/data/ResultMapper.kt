package com.elritix.data

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Wraps a function for use as an RxJava mapper or filter
class ResultMapper(val transform: (Any?) -> Any?, val kind: Int) : Function<Any?, Any?>, Predicate<Any?> {
    /**
     * The transform result is returned unchanged.
     */
    override fun apply(value: Any): Any? = transform(value)

    /**
     * The transform must return a Boolean here, or the cast throws.
     */
    override fun test(value: Any): Boolean = transform(value) as Boolean
}
