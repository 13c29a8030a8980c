/*
 * Holds the signed-in session and the shared cache, database and API client, and wires them
 * together as soon as it is built. A user row from the user dao's flow sets the session through
 * onUpToken, and a token-expired hook clears it through clearUser. Balance and points refresh
 * events from the event bus are turned into the current user id, dropped when nobody is signed in,
 * and throttled before their transformers run.
 */
package com.elritix.data

import android.content.Context
import com.elritix.common.network.ApiConfig
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxEventBus
import com.elritix.data.cache.CacheClient
import com.elritix.data.cache.CacheStore
import com.elritix.data.database.DatabaseHolder
import com.elritix.data.network.ApiClient
import com.elritix.data.transform.FlowableRefreshBalanceTransformer
import com.elritix.data.transform.FlowableRefreshPointsTransformer
import io.reactivex.subjects.PublishSubject
import app.model2.User
import entity.UserEntity
import java.util.concurrent.TimeUnit

class CoreStore(context: Context, apiConfig: ApiConfig) {

    var userInfo: User? = null
    var accountId = 0
    var token: String? = null
    var loggedIn = false

    val cacheStore: CacheStore = CacheStore(CacheClient(context))
    val database: BookShelfRepository
    val network: ApiClient
    val disposables: io.reactivex.disposables.CompositeDisposable

    init {
        val holder = DatabaseHolder(context)
        database = BookShelfRepository(holder)
        network = ApiClient(apiConfig)
        disposables = io.reactivex.disposables.CompositeDisposable()
        PublishSubject.create<Any>()

        // This is subscribed only after network is set and after cacheStore's initializer has run,
        // since onUpToken writes to both.
        val upToken = holder.database.getUserDao().getLatestProgressFlow()
        val tokenDisposable = upToken.subscribe({ user -> onUpToken(user as UserEntity) }, {})
        disposables.addAll(ExceptionTransform.onTokenExpired { clearUser() }, tokenDisposable)

        val balanceEvents = RxEventBus.listen("refresh_balance") { _: Any -> getUserId() }
        val balanceRefresh: io.reactivex.Flowable<Any> = balanceEvents.filter { id: Int -> id > 0 }.map { it }
        val unit = TimeUnit.SECONDS
        // throttleLast keeps only the last event of each one-second window: three refresh_balance
        // posts within half a second lead to one balance refresh, for the user id read at the last
        // post.
        disposables.add(balanceRefresh.throttleLast(1, unit).compose(FlowableRefreshBalanceTransformer(this)).subscribe())

        val vipInfo = RxEventBus.listen("user_detail_vip_info") { vip: Any -> vip }
        // Each VIP info event reposts refresh_balance through refreshBalance, so it joins the same
        // throttled balance pipeline.
        disposables.add(vipInfo.subscribe({ refreshBalance() }, {}))

        val pointsEvents = RxEventBus.listen("refresh_points") { _: Any -> getUserId() }
        disposables.add(
            pointsEvents.filter { id: Int -> id > 0 }.map<Any> { it }.throttleLast(1, unit)
                .compose(FlowableRefreshPointsTransformer(this)).subscribe()
        )
    }

    /**
     * Clears the in-memory session and the stored user progress rows, and sends an empty token to
     * the network client.
     */
    fun clearUser() {
        accountId = 0
        userInfo = null
        token = null
        network.updateToken("")
        database.holder.database.getUserDao().clearProgress()
        loggedIn = false
    }

    /**
     * Gets user ID.
     */
    fun getUserId(): Int {
        return userInfo?.id ?: 0
    }

    fun refreshBalance() {
        userInfo?.let {
            RxEventBus.post("refresh_balance")
        }
    }


    /** The signed-in user's id, 0 when nobody is signed in. */
    val userId: Int
        @JvmName("userIdValue") get() = getUserId()

    fun userId(): Int = getUserId()

    fun currentUserId(): Int = getUserId()

    /** Whether the signed-in user's premium membership is on. */
    val isVip: Boolean
        get() = userInfo?.vipState == true

    /**
     * The user row that holds a token is the session: it sets the user, the id and the token that
     * the network client sends.
     */
    private fun onUpToken(user: UserEntity) {
        userInfo = User(
            user.uid, user.nick, user.avatar, user.mobile, user.email, user.emailVerify == 1, user.regTime,
            user.vipLevel, user.vipTime, user.vipExpiredTime, user.coin, user.premium, user.dedicatedPremium,
            user.checkedIn, user.vipState, user.lastLoginType, user.followAuthorNumber, user.userIdentity
        )
        accountId = user.uid
        token = user.token
        // A null token stays null in the field but reaches the network client as an empty string.
        // setStoredUserId writes the id that the purchase callables later read.
        network.updateToken(user.token.orEmpty())
        cacheStore.setStoredUserId(user.uid)
        loggedIn = true
    }
}
