/*
 * Forwards each value by action code. Code 0 goes through
 * BenefitsDataRepository$requestActOperation$1.acceptValue, code 1 through
 * SystemDataRepository$getAdsConfig$1.acceptValue, and any other code invokes tag.
 */
package com.elritix.data

import io.reactivex.functions.Consumer

class ResultConsumer(
    val tag: (Any?) -> Any?,
    val action: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (action) {
            0 -> `BenefitsDataRepository$requestActOperation$1`.acceptValue(tag, value)
            1 -> `SystemDataRepository$getAdsConfig$1`.acceptValue(tag, value)
            else -> {
                tag.invoke(value)
            }
        }
    }
}
