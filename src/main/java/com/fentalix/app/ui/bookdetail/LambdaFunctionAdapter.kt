package com.fentalix.app.ui.bookdetail

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

// Forwards Rx consumer, mapper and predicate callbacks to a Kotlin function.
class LambdaFunctionAdapter(val function: Function1, val kind: Int) : Consumer, Function, Predicate {
    /**
     * kind is never read, so all three callbacks go to the same function.
     */
    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(t: Any?): Any? = function.invoke(t)

    /**
     * The cast throws unless the function returns a non-null Boolean.
     */
    override fun test(t: Any?): Boolean = function.invoke(t) as Boolean
}
