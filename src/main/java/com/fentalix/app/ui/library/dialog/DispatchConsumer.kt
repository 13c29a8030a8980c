package com.fentalix.app.ui.library.dialog

import io.reactivex.functions.Consumer

/**
 * Adapts a plain Kotlin function to Consumer, so a lambda can be passed where a Consumer consumer is
 * expected.
 */
class DispatchConsumer(
    val function: (Any?) -> Unit,
    val kind: Int
) : Consumer<Any?> {
    // Each kind stands for one call site; every one hands the value on unchanged.
    override fun accept(t: Any?) {
        // All 29 numbered kinds and any other value call the function the same way, so kind never
        // changes the result.
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            2 -> function(t)
            3 -> function(t)
            4 -> function(t)
            5 -> function(t)
            6 -> function(t)
            7 -> function(t)
            8 -> function(t)
            9 -> function(t)
            10 -> function(t)
            11 -> function(t)
            12 -> function(t)
            13 -> function(t)
            14 -> function(t)
            15 -> function(t)
            16 -> function(t)
            17 -> function(t)
            18 -> function(t)
            19 -> function(t)
            20 -> function(t)
            21 -> function(t)
            22 -> function(t)
            23 -> function(t)
            24 -> function(t)
            25 -> function(t)
            26 -> function(t)
            27 -> function(t)
            28 -> function(t)
            else ->
                function(t)
        }
    }

}
