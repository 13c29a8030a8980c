/*
 * Wraps a Kotlin function as an RxJava Consumer so it can be passed to subscribe; accept hands
 * each value, null included, unchanged to callback.
 */
package com.fentalix.app.ui.mine

import io.reactivex.functions.Consumer

class MineCallbackDispatcher(
    val callback: (Any?) -> Unit,
    val type: Int
) : Consumer {
    override fun accept(p0: Any?) {
        // Each branch, else included, makes the same call, so any type value, inside or outside 0
        // to 28, gives the same result and a new type needs no new branch.
        when (type) {
            0 -> callback.invoke(p0)
            1 -> callback.invoke(p0)
            2 -> callback.invoke(p0)
            3 -> callback.invoke(p0)
            4 -> callback.invoke(p0)
            5 -> callback.invoke(p0)
            6 -> callback.invoke(p0)
            7 -> callback.invoke(p0)
            8 -> callback.invoke(p0)
            9 -> callback.invoke(p0)
            10 -> callback.invoke(p0)
            11 -> callback.invoke(p0)
            12 -> callback.invoke(p0)
            13 -> callback.invoke(p0)
            14 -> callback.invoke(p0)
            15 -> callback.invoke(p0)
            16 -> callback.invoke(p0)
            17 -> callback.invoke(p0)
            18 -> callback.invoke(p0)
            19 -> callback.invoke(p0)
            20 -> callback.invoke(p0)
            21 -> callback.invoke(p0)
            22 -> callback.invoke(p0)
            23 -> callback.invoke(p0)
            24 -> callback.invoke(p0)
            25 -> callback.invoke(p0)
            26 -> callback.invoke(p0)
            27 -> callback.invoke(p0)
            28 -> callback.invoke(p0)
            else -> callback.invoke(p0)
        }
    }
}
