package com.fentalix.app

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Both interfaces share one function; accept discards its result, and neither method reads index.
 */
class CallbackAdapter<T : Any, R>(
    val function: (T) -> R,
    val index: Int
) : Consumer<T>, Function<T, R> {

    // Every index forwards to the wrapped function in the same way.
    override fun accept(value: T) {
        function(value)
    }

    override fun apply(value: T): R {
        return function(value)
    }
}
