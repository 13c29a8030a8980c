package com.fentalix.app

import fd.g_2
import fd.i_2

/**
 * Both interfaces share one function; accept discards its result, and neither method reads index.
 */
class CallbackAdapter(
    val function: (Any?) -> Any?,
    val index: Int
) : g_2, i_2 {

    // Every index forwards to the wrapped function in the same way.
    override fun accept(value: Any?) {
        function(value)
    }

    override fun apply(value: Any?): Any? {
        return function(value)
    }
}
