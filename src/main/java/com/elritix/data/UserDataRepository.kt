/*
 * Reads and sends the signed-in user's account data through core.network.api, mapping wire models
 * to app models where a screen needs them. Menus, balance and the push token come straight from
 * the API. The feedback calls pass through transformSingle before mapping. getDownloadList alone
 * pins its subscription to the io scheduler. The class keeps no state beyond its two freshness
 * windows.
 */
package com.elritix.data

import app.model2.MotionMenu
import com.elritix.data.network.model.BalanceModel
import io.reactivex.Single
import app.model2.ObjectPair
import app.model2.ReplyComment
import app.model2.UserFeed
import com.elritix.common.network.model.MessageModel
import com.elritix.data.network.model.UserFeedModel
import java.io.File
import com.elritix.common.transform.transformSingle
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The signed-in user's account data over the shared store, named [core] as its callers read it.
 * Cached menus count as fresh for [expireTime], or [refreshExpireTime] when a refresh is asked.
 */
class UserDataRepository(val core: CoreStore) : repository.UserRepository {

    /**
     * 30 × 60 × 1000 = 1,800,000 milliseconds.
     */
    val expireTime: Long = 30 * 60 * 1000L

    /**
     * 60 × 1000 = 60,000 milliseconds, one thirtieth of expireTime.
     */
    val refreshExpireTime: Long = 60 * 1000L

    /** The user centre's menu entries, in the server's order. */
    fun getUserCenterMotionMenu(): Single<List<MotionMenu>> =
        core.network.api.getMotionMenu().map { list ->
            list.map { MotionMenu(it.deepLink, it.icon, it.id, it.title, it.position, it.showType, it.showValue, it.showColor) }
        }

    /** Sends this device's push token to the backend (firebase.upload_id), which pushes to it. */
    fun uploadPushId(pushId: String): Single<Any> = core.network.api.uploadFirebaseId(pushId)

    /** The signed-in user's coins, premium and vouchers (user.surplus). */
    fun getBalance(): Single<BalanceModel> = core.network.api.getUserScore()

    /** The user's feedback, [limit] of them from [offset], newest first (feedback.my_feedback_list). */
    fun getMyFeedbackList(offset: Int, limit: Int): Single<List<UserFeed>> =
        core.network.api.getMyFeedbackList(offset, limit).transformSingle().map { list -> list.map { it.toUserFeed() } }

    /**
     * One feedback thread (feedback.detail): each of the user's messages in it with the staff's
     * reply to it; asked for on the io scheduler, as its view model subscribes without one.
     */
    fun getDownloadList(feedId: Int): Single<List<ObjectPair>> =
        core.network.api.getFeedbackDetail(feedId).transformSingle().map { list ->
            list.map {
                // Each pair holds the staff reply first, as a ReplyComment built from the adm
                // fields, and the user's own message second, as its UserFeed.
                ObjectPair(ReplyComment(it.admName, it.admContent, it.admCtime, it.commentTime, it.replyImages), it.feed.toUserFeed())
            }
        }.subscribeOn(Schedulers.io())

    /**
     * Sends feedback (feedback.add): its [content], the thread it answers ([parentId], 0 for a new
     * one), its class and the [images] it comes with, each as a picture part.
     */
    fun addFeedback(content: String, parentId: Int, feedClass: Int, images: List<File>): Single<MessageModel> =
        core.network.api.addFeedback(
            content.toRequestBody("text/plain".toMediaType()), parentId, feedClass, "android",
            images.map { MultipartBody.Part.createFormData("pictures[]", it.name, it.asRequestBody("image/*".toMediaType())) }
        ).transformSingle()

    /**
     * Shared by both feedback calls, so a list entry and a thread message map the same way. Fields
     * go by position, so their order must follow UserFeed's constructor.
     */
    private fun UserFeedModel.toUserFeed() = UserFeed(
        feedId, userNick, userAvatar, feedContent, feedPubtime, feedTimeSeconds, feedType, feedTypeContent, feedImages,
        replyNum, hasNewReply
    )
}
