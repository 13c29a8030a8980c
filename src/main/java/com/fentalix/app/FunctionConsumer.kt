/*
 * Rx Consumer that passes each item to action. The type code does not change behaviour, because
 * every branch, including else, makes the same call.
 */
package com.fentalix.app

import io.reactivex.functions.Consumer

class FunctionConsumer(
    val action: (Any?) -> Unit,
    val type: Int
) :
    Consumer<Any?> {
    override fun accept(t: Any?) {
        when (type) {
            1 -> (action.invoke(t))
            8 -> (action.invoke(t))
            9 -> (action.invoke(t))
            12 -> (action.invoke(t))
            24 -> (action.invoke(t))
            else -> (action.invoke(t))
        }
    }
}
