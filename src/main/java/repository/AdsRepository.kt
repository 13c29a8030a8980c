/*
 * Counting a shown ad down takes a page name and returns nothing. Claiming a reward answers a
 * Single whose value is typed only as Any.
 */
package repository

import app.model2.AdConfig
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The ads a page may show: counting a shown ad down and claiming the reward of a watched one.
 */
interface AdsRepository {
    /** The user's per-page ad configs, as the backend has them now (or as kept, offline). */
    fun getAdConfig(): Flowable<List<AdConfig>>

    fun decrementShowNum(page: String)

    fun getRewardByAd(type: Int, p: Int): Single<Any>
}
