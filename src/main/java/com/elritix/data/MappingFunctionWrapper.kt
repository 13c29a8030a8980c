/*
 * Adapts one Kotlin lambda to RxJava's Function and Predicate, as getBookShelfAll does with kind
 * 8.
 */
package com.elritix.data

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Mapping function wrapper class.
 */
class MappingFunctionWrapper<T : Any, U>(val function: (T) -> U, val kind: Int) :
    Function<T, U>, Predicate<T> {
    override fun apply(t: T): U {
        // Any kind gives function(t), so kind leaves the result unchanged.
        return when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            else -> function(t)
        }
    }

    override fun test(t: T): Boolean {
        // A non-Boolean result from the lambda throws ClassCastException.
        return function(t) as Boolean
    }
}
