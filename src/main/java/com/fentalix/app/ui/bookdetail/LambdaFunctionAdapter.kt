package com.fentalix.app.ui.bookdetail

import fd.HomeIndexProvider
import fd.ValueConsumer
import fd.ValuePredicate
import qd.Action2

// Forwards Rx consumer, mapper and predicate callbacks to a Kotlin function.
class LambdaFunctionAdapter(val function: Action2, val kind: Int) : ValueConsumer, HomeIndexProvider, ValuePredicate {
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
