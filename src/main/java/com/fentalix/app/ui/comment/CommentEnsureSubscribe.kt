/*
 * Calls the given callback with the value and discards what the callback returns.
 */
package com.fentalix.app.ui.comment

/**
 * The first call site of [CommentCallbackConsumer]: hands the value on to its callback.
 */
internal object CommentEnsureSubscribe {
    fun accept(callback: (Any?) -> Any?, value: Any?) {
        callback(value)
    }
}
