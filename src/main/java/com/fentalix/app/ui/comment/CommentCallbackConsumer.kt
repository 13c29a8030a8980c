package com.fentalix.app.ui.comment

import io.reactivex.functions.Consumer

// Forwards each value to the wrapped callback; type selects the call site.
class CommentCallbackConsumer(
  val callback: (Any?) -> Any?,
  val type: Int
) : Consumer<Any?> {
  override fun accept(value: Any?) {
    when (type) {
      // Type 0 goes through CommentEnsureSubscribe; every other type calls the callback directly.
      0 -> CommentEnsureSubscribe.accept(callback, value)
      1 -> callback(value)
      else -> callback(value)
    }
  }
}
