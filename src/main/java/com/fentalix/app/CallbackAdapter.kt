package com.fentalix.app

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Both interfaces share one function; accept discards its result, and neither method reads index.
 */
class CallbackAdapter(
    val function: (Any?) -> Any?,
    val index: Int
) : Consumer, Function {

    // Every index forwards to the wrapped function in the same way.
    override fun accept(value: Any?) {
        function(value)
    }

    override fun apply(value: Any?): Any? {
        return function(value)
    }
}
