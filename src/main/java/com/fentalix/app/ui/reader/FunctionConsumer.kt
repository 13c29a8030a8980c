package com.fentalix.app.ui.reader

import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

/**
 * Wraps an Function1 as a Consumer; type is stored but never changes what accept does.
 */
class FunctionConsumer(@JvmField val function: Function1<Any?, *>, @JvmField val type: Int) : Consumer<Any?> {
    // Every type forwards the value to the wrapped function unchanged
    override fun accept(o: Any?) {
        function.invoke(o)
    }
}
