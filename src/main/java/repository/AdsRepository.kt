package repository

import io.reactivex.Single

/**
 * The ads a page may show: counting a shown ad down and claiming the reward of a watched one.
 */
interface AdsRepository {
    fun decrementShowNum(page: String)

    fun getRewardByAd(type: Int, p: Int): Single<Any>
}
