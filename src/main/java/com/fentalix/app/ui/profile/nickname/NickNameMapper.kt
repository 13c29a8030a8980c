/*
 * Adapts a Kotlin lambda to RxJava's Function, turning each emitted value into a String.
 */
package com.fentalix.app.ui.profile.nickname

class NickNameMapper(private val function: (Any?) -> String) : io.reactivex.functions.Function<Any, String> {

    override fun apply(t: Any): String = function(t)

}
