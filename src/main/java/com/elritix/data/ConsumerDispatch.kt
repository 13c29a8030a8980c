package com.elritix.data

import io.reactivex.functions.Consumer

/**
 * Consumer that passes every value on to the wrapped function, whatever its kind.
 */
class ConsumerDispatch(
    private val function: (Any?) -> Any?,
    private val kind: Int) : Consumer<Any?> {

       /**
        * Every kind, including unknown ones, takes the same path, so the kind does not change what
        * happens.
        */
       override fun accept(value: Any?) {
           when(kind) {
               1 -> function.invoke(value)
               2 -> function.invoke(value)
               3 -> function.invoke(value)
               4 -> function.invoke(value)
               else -> function.invoke(value)
           }
       }

}
