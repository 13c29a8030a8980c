/*
 * Adapts a Kotlin lambda to RxJava's Consumer so it can receive emitted values.
 */
package com.fentalix.app.ui.profile.nickname

class NickNameConsumer(private val function: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) = function(t)

}
