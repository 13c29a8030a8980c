/*
 * Declares user calls: registration, password login and binding emit Message values, logout
 * returns a concrete CompletableSubscribeOn, and the rest return untyped Singles.
 */
package app.service

import io.reactivex.Observable
import app.model2.Message
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.Single

interface UserApi {
    fun registerUser(account: String, password: String): Observable<Message>
    fun logout(): CompletableSubscribeOn
    /**
     * Takes the account, old password, new password and code in that order. registerUser,
     * loginByPassword and bindAccount also take the account first, so positional arguments follow
     * the same pattern.
     */
    fun changePassword(account: String, oldPassword: String, newPassword: String, code: String): Single<*>
    fun sendVerifyCode(phone: String): Single<*>
    fun updateUserInfo(type: Int, value: String): Single<*>
    fun loginByPassword(account: String, password: String): Observable<Message>
    fun getUserInfo(token: String): Single<*>
    fun bindAccount(account: String, password: String, code: String): Observable<Message>
}
