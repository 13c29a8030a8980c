package app.service

import io.reactivex.Observable
import app.model2.Message
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.Single as j_2

/**
 * Account endpoints; login, registration and binding emit a message result.
 */
interface UserApi {
    fun registerUser(account: String, password: String): Observable<Message>
    fun logout(): CompletableSubscribeOn
    /**
     * Takes the verification code alongside both passwords.
     */
    fun changePassword(account: String, oldPassword: String, newPassword: String, code: String): j_2<*>
    fun sendVerifyCode(phone: String): j_2<*>
    fun updateUserInfo(type: Int, value: String): j_2<*>
    fun loginByPassword(account: String, password: String): Observable<Message>
    fun getUserInfo(token: String): j_2<*>
    fun bindAccount(account: String, password: String, code: String): Observable<Message>
}
