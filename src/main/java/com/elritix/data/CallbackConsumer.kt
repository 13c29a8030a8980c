/*
 * Forwards each value by action code. Code 0 goes through
 * BenefitsDataRepository$getActQuick$1.acceptValue with tag, and every other code invokes tag
 * directly.
 */
package com.elritix.data

import io.reactivex.functions.Consumer

class CallbackConsumer(
    val tag: (Any?) -> Any?,
    val action: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            0 -> `BenefitsDataRepository$getActQuick$1`.acceptValue(tag, value)
            2, 3 -> tag.invoke(value)
            else -> {
                tag.invoke(value)
            }
        }
    }
}
