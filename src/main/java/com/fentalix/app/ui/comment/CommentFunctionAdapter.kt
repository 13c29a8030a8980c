/*
 * Adapts one (Any?) -> Any? lambda to RxJava's Function, Predicate and Consumer interfaces, so a
 * single object can serve map, filter or subscribe style operators. In each method, every branch
 * of the type switch calls the same callback, so type does not change the outcome.
 */
package com.fentalix.app.ui.comment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Adapts the wrapped callback to the Rx function types; type selects the call site.
class CommentFunctionAdapter(
  val callback: (Any?) -> Any?,
  val type: Int
) : Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {
  override fun accept(value: Any?) {
    when (type) {
      0 -> callback(value)
      else -> callback(value)
    }
  }

  override fun apply(value: Any): Any? {
    return when (type) {
      0 -> callback(value)
      1 -> callback(value)
      2 -> callback(value)
      3 -> callback(value)
      4 -> callback(value)
      5 -> callback(value)
      7 -> callback(value)
      8 -> callback(value)
      9 -> callback(value)
      10 -> callback(value)
      11 -> callback(value)
      12 -> callback(value)
      else -> callback(value)
    }
  }

  /**
   * The callback's result is cast to Boolean, so a callback that returns anything else, null
   * included, fails with an exception here.
   */
  override fun test(value: Any): Boolean {
    return callback(value) as Boolean
  }
}
