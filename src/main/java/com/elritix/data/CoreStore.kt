package com.elritix.data

import android.content.Context
import com.fentalix.app.ErrorHandlerAdapter
import com.fentalix.app.ads.RxTransformAdapter
import com.fentalix.app.ui.mine.LambdaConsumerAdapter
import com.elritix.common.network.ApiConfig
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxEventBus
import com.elritix.data.cache.CacheClient
import com.elritix.data.cache.CacheStore
import com.elritix.data.database.BookShelfRepository
import com.elritix.data.database.DatabaseHolder
import com.elritix.data.network.ApiClient
import com.elritix.data.transform.BalanceRefreshTransform
import com.elritix.data.transform.PointsRefreshTransform
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import app.model2.User
import java.util.concurrent.TimeUnit

/**
 * Owns the cache, database and network clients plus every subscription it opens in init, all held
 * in disposables.
 */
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

        // Any emitted token row marks the user as logged in; clearing the token table is the
        // reverse path.
        val upToken = holder.db.tokenDao().observeToken()
        val onUpToken = com.google.android.material.textfield.k_2({ _: Any -> loggedIn = true }, 26)
        val tokenDisposable = io.reactivex.internal.operators.flowable.p_2<Any>(
            io.reactivex.internal.operators.flowable.e_2<Any>(upToken, onUpToken, Functions.d, Functions.c)
        ).e()
        // An expired token clears the user, which resets the network token and the stored token.
        disposables.d(ExceptionTransform.onTokenExpired { clearUser() }, tokenDisposable)

        // Balance refresh events map to the current user id; ids of 0 or below, meaning no user,
        // are dropped.
        val balanceEvents = RxEventBus.listen("refresh_balance") { _: Any -> getUserId() }
        val balanceFilter = RxTransformAdapter({ id: Int -> id > 0 }, 25)
        val balanceRefresh: io.reactivex.Flowable<Any> = io.reactivex.internal.operators.flowable.j_2(balanceEvents, balanceFilter)
        val unit = TimeUnit.SECONDS
        // Events are throttled over one-second windows so a burst of refresh requests triggers few
        // reloads.
        disposables.b(balanceRefresh.j(unit).b(BalanceRefreshTransform(this)).e())

        val vipInfo = RxEventBus.listen("user_detail_vip_info") { vip: Any -> vip }
        // A VIP info event reposts refresh_balance, which goes back through the filter above.
        val onVipInfo = LambdaConsumerAdapter({ _: Any -> refreshBalance() }, 25)
        disposables.b(
            io.reactivex.internal.operators.flowable.e_2<Any>(vipInfo, onVipInfo, Functions.d, Functions.c).e()
        )

        val pointsEvents = RxEventBus.listen("refresh_points") { _: Any -> getUserId() }
        val pointsFilter = ErrorHandlerAdapter({ id: Int -> id > 0 }, 26)
        disposables.b(
            io.reactivex.internal.operators.flowable.j_2(pointsEvents, pointsFilter).j(unit)
                .b(PointsRefreshTransform(this)).e()
        )
    }

    /**
     * Clears in-memory state first, then the network token and stored token, so later reads see no
     * user.
     */
    fun clearUser() {
        accountId = 0
        userInfo = null
        token = null
        network.updateToken("")
        database.holder.db.tokenDao().clear()
        loggedIn = false
    }

    /**
     * Gets user ID.
     */
    fun getUserId(): Int {
        // 0 means no user is loaded.
        return userInfo?.id ?: 0
    }

    /**
     * Posts only when a user is loaded.
     */
    fun refreshBalance() {
        userInfo?.let {
            RxEventBus.post("refresh_balance")
        }
    }

}
