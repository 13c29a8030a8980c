package com.fentalix.app.ui.payment.dialog

import io.reactivex.functions.Consumer

// Consumer wrappers to bridge Java SAMs to Kotlin lambdas
class LambdaConsumer(private val f: (Any?) -> Unit) : Consumer<Any?> {
    /**
     * Passes the value straight to f and keeps no state.
     */
    override fun accept(t: Any?) = f(t)
}
