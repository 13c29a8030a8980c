/*
 * Signs in through the network API and writes the returned user and token into the user table,
 * which is what makes that user signed in. Account linking, unlinking and e-mail codes only call
 * the API, with their errors mapped by transformSingle. logout delegates to AuthClearAction.
 * Because the error mapping comes before doOnSuccess, a failure while saving the user reaches the
 * subscriber unmapped.
 */
package com.elritix.data

import com.elritix.common.transform.transformSingle
import com.elritix.data.network.model.AccountListModel
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.request.SnsModel
import entity.UserEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Sign-in state over the shared store; signing out clears the user through [repositories].
 */
class AuthDataRepository(val repositories: CoreStore) {

    /**
     * Signs in with a third-party account ([platform] "google", "facebook" or "line", with the id,
     * token, name and avatar that its sign-in gave): user.sns answers the user and the session
     * token, and the user row that holds the token becomes the signed-in user of [CoreStore].
     */
    fun loginByThird(platform: String, openId: String, token: String, name: String, avatar: String): Single<AuthModel> =
        repositories.network.api.getSnsAuth(
            mapOf("sns_type" to platform, "sns_id" to openId, "sns_token" to token, "nickname" to name, "avatar" to avatar)
        ).transformSingle()
            .doOnSuccess(::saveAuth)
            .subscribeOn(Schedulers.io())

    /** The user row of [auth], with its session token, becomes the signed-in user of [CoreStore]. */
    private fun saveAuth(auth: AuthModel) {
        // The user model of the reply; its fields fill the entity in constructor order.
        val it = auth.user
        // In loginByThird this runs on the io scheduler. setEmailPassword adds no subscribeOn, so
        // there the write runs on whichever thread delivers the reply. The stored time is in
        // milliseconds.
        repositories.database.holder.database.getUserDao().saveProgress(
            UserEntity(
                it.id, it.nick, it.avatar, it.mobile, it.email, it.emailVerify, it.regTime, it.vipLevel,
                it.vipTime, it.vipExpiry, it.coin, it.premium, it.dedicatedPremium, it.checkIn, it.vipState,
                0, auth.token, System.currentTimeMillis(), it.followAuthorNumber, it.userIdentity
            )
        )
    }

    /** Signs out: the stored user and its token are cleared. */
    fun logout(): Completable = Completable.fromAction(AuthClearAction(this))

    /** The third-party accounts linked to the signed-in user (user.snsdetail). */
    fun linkedAccounts(): Single<List<AccountListModel>> =
        repositories.network.api.getSnsDetail().map { it.accounts }.transformSingle()

    /** Links the third-party account that a sign-in gave to the signed-in user (user.bindsns). */
    fun bindSns(platform: String, openId: String, token: String, name: String, avatar: String): Completable =
        repositories.network.api.bindSns(
            mapOf("sns_type" to platform, "sns_id" to openId, "sns_token" to token, "nickname" to name, "avatar" to avatar)
        ).transformSingle().ignoreElement()

    /** Unlinks the signed-in user's account of [platform] (user.snscancel). */
    fun cancelSns(platform: String): Completable =
        repositories.network.api.cancelSns(SnsModel(platform)).transformSingle().ignoreElement()

    /**
     * Sends a PIN code to [email] (user.send_email); [type] "bind" binds the e-mail to the signed-in
     * user, any other resets the password of the account that holds it.
     */
    fun sendEmailCode(email: String, type: String): Single<MessageModel> =
        repositories.network.api.sendEmailCode(email, type).transformSingle()

    /**
     * Sets the password of [email] with the PIN [code] it was sent (user.email_set_pass): binds the
     * e-mail for [type] "bind", else resets the password.
     */
    fun setEmailPassword(email: String, password: String, code: String, type: String): Single<AuthModel> =
        repositories.network.api.setEmailPassword(email, password, code, type).transformSingle().doOnSuccess(::saveAuth)
}
