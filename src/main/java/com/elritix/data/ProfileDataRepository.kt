/*
 * Keeps the signed-in user's profile in step with the backend. Each change first goes to the
 * network API, and only on success are the returned values copied into the stored user row, read
 * through getProgress and written through updateProgress. A failed request therefore leaves the
 * row as it was. uploadAvatar chains into refreshProfile, so the row it emits is the one just
 * rewritten from user.info. The follow, share and prize calls run through transformSchedule and
 * touch no stored state.
 */
package com.elritix.data

import app.model2.Message
import app.model2.ShareInfo
import com.elritix.common.transform.transformSchedule
import entity.UserEntity
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The signed-in user's profile over the shared [store]. Each change is sent to the backend, then
 * kept in the stored user row, which the store reads as the current user.
 */
class ProfileDataRepository(val store: CoreStore) {

    /**
     * A getter rather than a stored value, so each use goes back through the store's database
     * holder for the DAO.
     */
    private val userDao get() = store.database.holder.database.getUserDao()

    /** Saves [nick] as the user's nickname (user.nick). */
    fun updateNickname(nick: String): Completable =
        store.network.api.updateNickname(nick).ignoreElement().andThen(Completable.fromAction {
            // If no user row is stored, the completable still completes but nothing is saved
            // locally. The row is written back as a copy with only nick changed.
            userDao.getProgress()?.let { userDao.updateProgress(it.copy(nick = nick)) }
        })

    /** Fetches the user's profile (user.info) and keeps it in the stored user row. */
    fun refreshProfile(): Single<UserEntity> =
        store.network.api.getUserInfo().map { user ->
            val stored = userDao.getProgress() ?: throw IllegalStateException("Nobody is signed in")
            // When no row is stored, the throw above becomes an error of the Single and nothing is
            // written. Otherwise only these profile fields come from the reply and every other
            // column keeps its stored value. The row is written before it is emitted, so
            // subscribers see what the database holds.
            stored.copy(
                nick = user.nick, avatar = user.avatar, mobile = user.mobile, email = user.email,
                emailVerify = user.emailVerify, vipLevel = user.vipLevel, coin = user.coin, premium = user.premium,
                dedicatedPremium = user.dedicatedPremium, vipState = user.vipState
            ).also { userDao.updateProgress(it) }
        }

    /** Uploads [image] of MIME [type] as the user's avatar (user.upload_avatar), then reloads the profile. */
    fun uploadAvatar(type: String, image: ByteArray): Single<UserEntity> =
        store.network.api.uploadAvatar(
            MultipartBody.Part.createFormData("avatar", "avatar." + type.substringAfter('/'), image.toRequestBody(type.toMediaTypeOrNull()))
        ).flatMap { refreshProfile() }

    /** Follows ([status] 1) or stops following (0) the author [authorId] (user.follow_author). */
    fun followAuthor(authorId: Int, status: Int): Single<Message> =
        store.network.api.followAuthor(authorId, status).transformSchedule().map { Message(it.code, it.desc, it.message) }

    /** What a share of [targetId], of share [type], says (share.info). */
    fun getShareInfo(type: Int, targetId: Int): Single<ShareInfo> =
        store.network.api.getShareInfo(type, targetId).transformSchedule().map { ShareInfo(it.content, it.img, it.link, it.title) }

    /** Claims the prize [prizeId] of the end-page event [eventId] (event.getBookLastPageGetPremiumPrize). */
    fun getLastPagePremiumPrize(eventId: Int, prizeId: Int): Single<Message> =
        store.network.api.getLastPagePremiumPrize(eventId, prizeId).transformSchedule().map { Message(it.code, it.desc, it.message) }
}
