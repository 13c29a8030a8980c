/*
 * Wraps a lambda as an RxJava Function; each type value calls the same lambda.
 */
package com.fentalix.app.ui.payment

import io.reactivex.functions.Function

class PaymentDispatchFunction(
  private val function: (Any) -> Any,
  private val type: Int
) : Function<Any, Any> {
  override fun apply(o: Any): Any {
    return when (type) {
      0 -> function.invoke(o)
      1 -> function.invoke(o)
      2 -> function.invoke(o)
      else -> function.invoke(o)
    }
  }
}
