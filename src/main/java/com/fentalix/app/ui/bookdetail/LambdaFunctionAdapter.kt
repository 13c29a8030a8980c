package com.fentalix.app.ui.bookdetail

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Forwards Rx consumer, mapper and predicate callbacks to a Kotlin function.
class LambdaFunctionAdapter<T : Any, R>(val function: (T) -> R, val kind: Int) : Consumer<T>, Function<T, R>, Predicate<T> {
    /**
     * kind is never read, so all three callbacks go to the same function.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }

    override fun apply(t: T): R = function.invoke(t)

    /**
     * The cast throws unless the function returns a non-null Boolean.
     */
    override fun test(t: T): Boolean = function.invoke(t) as Boolean
}
