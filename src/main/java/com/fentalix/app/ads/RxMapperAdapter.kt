/*
 * Lets a single untyped Kotlin lambda act as an RxJava Consumer or Function, handing each value it
 * receives to that lambda. The kind number only picks a when branch, and each branch makes the
 * same invoke call, so output depends on the lambda alone. The object holds nothing mutable, so
 * one instance can be reused across subscriptions.
 */
package com.fentalix.app.ads

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer

// Wraps a Kotlin function as an Rx consumer and function; kind tells the call sites apart.
class RxMapperAdapter(
    val function: (Any?) -> Any?,
    val kind: Int
) : Consumer<Any?>, Function<Any?, Any?> {
    /**
     * Used where Rx expects a side effect, so the lambda's result is ignored and a null t is
     * passed through as is.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 27 each have a branch and every one of them calls the lambda once
                // with t.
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
            else -> {
                // Kind 28 and above, and any negative kind, fall through to this branch, which
                // does the same call.
                function.invoke(t)
            }
        }
    }

    /**
     * Mapping path: the returned value becomes the downstream item, for example a lambda that
     * doubles an Int turns 4 into 8.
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
                // Any kind besides 0 and 1 reaches this branch; the result is identical to theirs.
                function.invoke(t)
            }
        }
    }
}
