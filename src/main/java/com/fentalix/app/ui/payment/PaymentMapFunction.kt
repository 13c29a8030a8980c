/*
 * Adapts a lambda into an RxJava Function by invoking it on each value.
 */
package com.fentalix.app.ui.payment

import io.reactivex.functions.Function

class PaymentMapFunction(private val mapper: (Any) -> Any) : Function<Any, Any> {
  override fun apply(o: Any): Any = mapper.invoke(o)
}
