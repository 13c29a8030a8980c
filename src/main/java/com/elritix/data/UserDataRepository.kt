package com.elritix.data

import app.model2.MotionMenu
import com.elritix.data.network.model.BalanceModel
import io.reactivex.Single

/**
 * The signed-in user's account data over the shared store, named [core] as its callers read it.
 * Cached menus count as fresh for [expireTime], or [refreshExpireTime] when a refresh is asked.
 */
class UserDataRepository(val core: CoreStore) : repository.UserRepository {

    val expireTime: Long = 30 * 60 * 1000L

    val refreshExpireTime: Long = 60 * 1000L

    /** The user centre's menu entries, in the server's order. */
    fun getUserCenterMotionMenu(): Single<List<MotionMenu>> =
        core.network.api.getMotionMenu().map { list ->
            list.map { MotionMenu(it.deepLink, it.icon, it.id, it.title, it.position, it.showType, it.showValue, it.showColor) }
        }

    /** The signed-in user's coins, premium and vouchers (user.surplus). */
    fun getBalance(): Single<BalanceModel> = core.network.api.getUserScore()
}
