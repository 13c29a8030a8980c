/*
 * Adapts one Kotlin lambda to RxJava's Function, Predicate and Consumer, so a single object can
 * serve map, filter or subscribe.
 */
package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Function wrapper class.
 */
class FunctionWrapper<T : Any, U>(val function: (T) -> U, val kind: Int) :
    Function<T, U>, Predicate<T>, Consumer<T> {
    override fun accept(t: T) {
        // The lambda's result is discarded.
        function(t)
    }

    override fun apply(t: T): U {
        // Every kind, listed or not, calls function(t) and returns its result, so kind does not
        // change what apply gives back.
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
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            else -> function(t)
        }
    }

    override fun test(t: T): Boolean {
        // Throws ClassCastException when the lambda returns anything but a Boolean.
        return function(t) as Boolean
    }
}
