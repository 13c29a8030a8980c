/*
 * Adapts a unary mapper to fd.Function and picks the path by mode. Mode 0 passes the mapper and
 * the input to a static helper, while every other mode, including unlisted ones, calls the mapper
 * directly on the input.
 */
package com.elritix.data

class ResultMapper2(
    @JvmField val mapper: qd.UnaryFunction<Any?, Any?>,
    @JvmField val mode: Int
) : fd.Function<Any?, Any?> {
    override fun apply(o: Any?): Any? = when (mode) {
        0 -> {
            // Only mode 0 differs: the helper receives both the mapper and the value, and the
            // mapper is not called here.
            `BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2`.b(mapper, o)
        }

        1 -> {
            mapper(o)
        }

        2 -> {
            mapper(o)
        }

        3 -> {
            mapper(o)
        }

        4 -> {
            mapper(o)
        }

        5 -> {
            mapper(o)
        }

        6 -> {
            mapper(o)
        }

        7 -> {
            mapper(o)
        }

        8 -> {
            mapper(o)
        }

        9 -> {
            mapper(o)
        }

        10 -> {
            mapper(o)
        }

        11 -> {
            mapper(o)
        }

        12 -> {
            mapper(o)
        }

        13 -> {
            mapper(o)
        }

        14 -> {
            mapper(o)
        }

        15 -> {
            mapper(o)
        }

        else -> {
            mapper(o)
        }
    }
}
