package com.fentalix.app.ui.bookdetail

import app.state.DataModel
import bd.ContentModel
import app.model2.Pagination
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

// Forwards Rx mapping and filtering callbacks to a Kotlin function; kind selects the result type.
class RxLambdaPredicateAdapter(val function: Function1<Any?, Any?>, val kind: Int) : Function<Any?, Any>, Predicate<Any?> {
    private fun call(t: Any?) = function.invoke(t)

    /**
     * Any kind not listed, such as 1, 3, 6 or 13, expects a Pagination result. A result of another
     * type makes the cast throw.
     */
    override fun apply(t: Any?) = when (kind) {
        0, 2, 9, 10, 11, 12, 14 -> call(t) as DataModel<*>
        4 -> call(t) as Iterable<*>
        5 -> call(t) as List<*>
        15 -> call(t) as ContentModel
        else -> call(t) as Pagination
    }

    /**
     * The function must return a non-null Boolean, or the cast throws.
     */
    override fun test(t: Any?): Boolean = call(t) as Boolean
}
