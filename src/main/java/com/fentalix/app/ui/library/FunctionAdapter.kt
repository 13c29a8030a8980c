/*
 * Wraps a one-argument Kotlin function so it can be passed to RxJava wherever a Consumer or a
 * Function is expected. The same function and mode back both interfaces: as a Consumer the
 * function runs for its side effects and its return value is dropped, while as a Function its
 * return value becomes the mapped item. No field changes after construction, so one instance can
 * serve several subscriptions.
 */
package com.fentalix.app.ui.library

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

/**
 * The function takes and returns Any?, so callers cast inside it, and a wrong cast surfaces as a
 * ClassCastException thrown from accept or apply.
 */
class FunctionAdapter(
    private val function: Function1<Any?, Any?>,
    private val mode: Int
) : Consumer<Any?>,
    Function<Any?, Any?> {
    /**
     * RxJava calls this for each item, and whatever the function returns is discarded.
     */
    override fun accept(t: Any?) {
        when (mode) {
            0 -> {
                function.invoke(t)
            }

            1 -> {
                function.invoke(t)
            }

            2 -> {
                function.invoke(t)
            }

            3 -> {
                function.invoke(t)
            }

            4 -> {
                function.invoke(t)
            }

            5 -> {
                function.invoke(t)
            }

            6 -> {
                function.invoke(t)
            }

            7 -> {
                function.invoke(t)
            }

            8 -> {
                function.invoke(t)
            }

            9 -> {
                function.invoke(t)
            }

            10 -> {
                function.invoke(t)
            }

            11 -> {
                function.invoke(t)
            }

            12 -> {
                function.invoke(t)
            }

            13 -> {
                function.invoke(t)
            }

            14 -> {
                function.invoke(t)
            }

            15 -> {
                function.invoke(t)
            }

            16 -> {
                function.invoke(t)
            }

            17 -> {
                function.invoke(t)
            }

            18 -> {
                function.invoke(t)
            }

            19 -> {
                function.invoke(t)
            }

            20 -> {
                function.invoke(t)
            }

            21 -> {
                function.invoke(t)
            }

            22 -> {
                function.invoke(t)
            }

            23 -> {
                function.invoke(t)
            }

            24 -> {
                function.invoke(t)
            }

            25 -> {
                function.invoke(t)
            }

            26 -> {
                function.invoke(t)
            }

            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * RxJava's Function contract passes a non-null item, hence t: Any. The result goes downstream
     * as is, so a null result is rejected by RxJava operators that do not allow null items.
     */
    override fun apply(t: Any): Any? {
        return when(mode){
            0->{
                function.invoke(t)
            }
            1->{
                function.invoke(t)
            }
            else->{
                function.invoke(t)
            }
        }

    }

}
