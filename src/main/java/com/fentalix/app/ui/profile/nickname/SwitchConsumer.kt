package com.fentalix.app.ui.profile.nickname

/**
 * caseIndex does not affect accept.
 */
class SwitchConsumer(private val function: (Any?) -> Unit, private val caseIndex: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(t: Any) {
        // every case forwards the value to the wrapped function
        function(t)
    }

}
