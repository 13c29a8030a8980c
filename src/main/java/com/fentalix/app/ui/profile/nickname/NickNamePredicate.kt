/*
 * Adapts a Kotlin lambda to RxJava's Predicate, deciding for each value whether it passes.
 */
package com.fentalix.app.ui.profile.nickname

class NickNamePredicate(private val predicate: (Any?) -> Boolean) : io.reactivex.functions.Predicate<Any> {

    override fun test(t: Any): Boolean = predicate(t)

}
