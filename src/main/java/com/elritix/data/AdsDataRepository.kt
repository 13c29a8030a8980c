package com.elritix.data

import com.elritix.common.transform.transformSchedule
import com.elritix.data.transform.SingleRefreshBalanceTransformer
import entity.AdsConfig
import io.reactivex.Flowable
import repository.AdsRepository

class AdsDataRepository(private val repositories: CoreStore) : AdsRepository {


    @Suppress("UNCHECKED_CAST")
    fun getAllConfigFlow(): Flowable<List<AdsConfig>> {
        return (repositories.database.holder.database.getAdsConfigDao().getRecordFlow(repositories.getUserId()) as Flowable<List<AdsConfig>>)
            .map { it }
    }

    /**
     * Counts down the page's ad shows left for the current user, stamped with the current time.
     */
    override fun decrementShowNum(page: String) {
        repositories.database.holder.database.getAdsConfigDao().updateRecord(
            repositories.getUserId(),
            System.currentTimeMillis(),
            page
        )
    }

    override fun getRewardByAd(type: Int, p: Int) =
        repositories.network.api.finishAdReward(type, p)
            .compose(SingleRefreshBalanceTransformer(repositories))
            .transformSchedule()
            .map { it }

    /**
     * The key is per user, so each user keeps their own ads config update time.
     */
    fun saveConfigUpdateTime(updateTime: Long) {
        repositories.cacheStore.putLong(updateTime, "ads_config_update_time:${repositories.getUserId()}")
    }

}
