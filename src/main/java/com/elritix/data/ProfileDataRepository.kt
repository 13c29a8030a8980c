package com.elritix.data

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

    private val userDao get() = store.database.holder.database.getUserDao()

    /** Saves [nick] as the user's nickname (user.nick). */
    fun updateNickname(nick: String): Completable =
        store.network.api.updateNickname(nick).ignoreElement().andThen(Completable.fromAction {
            userDao.getProgress()?.let { userDao.updateProgress(it.copy(nick = nick)) }
        })

    /** Fetches the user's profile (user.info) and keeps it in the stored user row. */
    fun refreshProfile(): Single<UserEntity> =
        store.network.api.getUserInfo().map { user ->
            val stored = userDao.getProgress() ?: throw IllegalStateException("Nobody is signed in")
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
}
