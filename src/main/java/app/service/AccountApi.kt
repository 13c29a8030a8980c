/*
 * Declares account calls: binding and third-party login return Rx Singles, while getAccountToken
 * returns its String directly.
 */
package app.service

import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.Single

interface AccountApi {
    fun bindThirdAccount(platform: String, openId: String, token: String, name: String, avatar: String, extra: String): Single<*>
    fun getAccountToken(first: String, second: String): String
    /**
     * The return type is the concrete SingleSubscribeOn, so implementations must build the result
     * with subscribeOn.
     */
    fun loginByThird(platform: String, openId: String, token: String, name: String, avatar: String): SingleSubscribeOn<*>
}
