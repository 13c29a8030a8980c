/*
 * Adapts one Kotlin function to the Rx Function and Consumer callbacks. apply casts the function's
 * result to the type picked by kind, and accept calls the function and drops its result.
 */
package com.fentalix.app.ui.bookdetail

import app.state.DataModel
import bd.ContentModel
import app.model2.Pagination
import io.reactivex.functions.Function
import io.reactivex.functions.Consumer
import kc.ResultModel
import kotlin.jvm.functions.Function1

// Forwards Rx callbacks to a Kotlin function; kind selects the result type expected from it.
class RxLambdaAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any?, Any?>, Consumer<Any?> {
    /**
     * A result that does not match the kind's type throws ClassCastException, and any kind other
     * than 0 to 6 expects a ResultModel.
     */
    override fun apply(t: Any?) = when (kind) {
        0 -> function.invoke(t) as ContentModel
        1 -> function.invoke(t) as String
        2, 3 -> function.invoke(t) as DataModel<*>
        4 -> function.invoke(t) as ContentModel
        5 -> function.invoke(t) as Pagination
        6 -> function.invoke(t) as Boolean
        else -> function.invoke(t) as ResultModel
    }

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
