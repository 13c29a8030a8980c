package com.elritix.data

import io.reactivex.functions.Consumer

/**
 * Consumer that passes every value on to the wrapped function, whatever its kind.
 */
class ConsumerDispatchLite(
    private val function: (Any?) -> Any?,
    private val kind: Int) : Consumer<Any?> {

    /**
     * All branches make the same call; the kind has no effect on the result.
     */
    override fun accept(value: Any?) {
        when(kind) {
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
