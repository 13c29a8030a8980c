/*
 * Adapts one Kotlin lambda so RxJava can call it either as a side-effect consumer or as a mapping
 * function. Both entry points pass the incoming value straight to the stored lambda. Every branch
 * of each when makes the identical call, so the value of kind never changes what runs. No state is
 * kept between calls.
 */
package com.fentalix.app.ads

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

// Wraps a Kotlin function as an Rx consumer and function; kind tells the call sites apart.
class RxConsumerAdapter(
    val function: (Any?) -> Any?,
    val kind: Int
) : Consumer<Any?>, Function<Any?, Any?> {
    /**
     * The lambda's return value is discarded here; an exception thrown by the lambda leaves accept
     * and reaches the Rx operator that called it.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                // Kind 0, like kinds 1 through 28 and any other value, calls the lambda exactly
                // once with t.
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
            27 -> {
                function.invoke(t)
            }
            28 -> {
                function.invoke(t)
            }
            else -> {
                function.invoke(t)
            }
        }
    }

    /**
     * The lambda's result is returned unchanged, so a lambda returning a string's length maps
     * "abc" to 3; t is typed non-null because RxJava 2 does not emit null items.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> {
                function.invoke(t)
            }
            1 -> {
                function.invoke(t)
            }
            else -> {
                // Kinds other than 0 and 1, negatives included, land here and make the same single
                // call.
                function.invoke(t)
            }
        }
    }
}
