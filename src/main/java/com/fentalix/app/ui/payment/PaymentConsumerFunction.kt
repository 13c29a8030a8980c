/*
 * Adapts a Kotlin lambda into both an RxJava Function and Consumer; every type value invokes the
 * same lambda, and accept discards its result.
 */
package com.fentalix.app.ui.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PaymentConsumerFunction(
  private val function: (Any) -> Any,
  private val type: Int
) : Function<Any, Any>, Consumer<Any> {

  override fun accept(o: Any) {
    when (type) {
      0 -> function.invoke(o)
      else -> function.invoke(o)
    }
  }

  override fun apply(o: Any): Any {
    return when (type) {
      0 -> function.invoke(o)
      else -> function.invoke(o)
    }
  }
}
