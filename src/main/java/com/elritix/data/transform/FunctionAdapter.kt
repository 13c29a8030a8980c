package com.elritix.data.transform

import io.reactivex.functions.Function

// Adapts a Kotlin function to an Rx Function.
class FunctionAdapter<Q : Any, R : Any>(
    private val func: (Q) -> R
) : Function<Q, R> {
    override fun apply(q: Q): R {
        // Exceptions thrown by func propagate to Rx as the operator's error.
        return func.invoke(q)
    }
}
