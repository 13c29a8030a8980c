/*
 * Exposes one Kotlin lambda to RxJava as a mapper, a filter predicate and a consumer. Each
 * interface method forwards its argument to that lambda; the predicate path also casts the result
 * to Boolean. Every when branch calls the lambda the same way, so kind has no effect on results.
 * The adapter holds no mutable state.
 */
package com.fentalix.app.ads

import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Wraps a Kotlin function as an Rx function, predicate and consumer; kind tells the call sites apart.
class RxTransformAdapter(
    val function: (Any?) -> Any?,
    val kind: Int
) : Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {
    /**
     * The lambda's result is cast to Boolean, so a result that is null or not a Boolean throws
     * instead of filtering; for example a lambda returning t == 5 keeps 5 and drops 6.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            7 -> {
                function.invoke(t) as Boolean
            }
            else -> {
                // Any kind other than 7 takes this branch, which performs the same cast and call.
                function.invoke(t) as Boolean
            }
        }
    }

    override fun accept(t: Any?) {
        // Unlike the other two methods, accept has no when, so kind plays no part here; the
        // returned value is dropped.
        function.invoke(t)
    }

    /**
     * The lambda's return value becomes the mapped item, for example a lambda that upper-cases a
     * string maps "ok" to "OK".
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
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
                // Kinds 7 and 8, kinds above 27 and negative kinds all arrive here and get the
                // same single call.
                function.invoke(t)
            }
        }
    }
}
