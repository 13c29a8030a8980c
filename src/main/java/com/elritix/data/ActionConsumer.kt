/*
 * Consumes RxJava values, picking its behaviour from the action code.
 */
package com.elritix.data

import com.fentalix.app.ui.profile.ProfileFragment
import io.reactivex.functions.Consumer

class ActionConsumer(
    val tag: Any?,
    val action: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            // Here tag must be a function; any other code needs tag to be a ProfileFragment, or
            // the cast throws.
            0, 1, 2, 3, 4, 5 -> (tag as (Any?) -> Any?).invoke(value)
            else -> {
                (tag as ProfileFragment).loadingDialog.value.dismiss()
            }
        }
    }
}
