package com.elritix.data

import com.elritix.common.transform.transformSchedule
import com.elritix.data.transform.StoreTransformer
import io.reactivex.Flowable
import repository.AdsRepository

class AdsDataRepository(private val repositories: CoreStore) : AdsRepository {


    fun getAllConfigFlow(): Flowable<List<AppAdvertConfigEntity>> {
        return repositories.database.dbHolder.db.adsConfigDao().configs(repositories.getUserId())
            .map { it }
    }

    /**
     * Writes a history row keyed by the current user and the current time.
     */
    override fun postComment(page: String) {
        repositories.database.insertHistory(
            repositories.getUserId(),
            System.currentTimeMillis(),
            page
        )
    }

    override fun getRewardByAd(type: Int, p: Int) =
        repositories.network.api.getRewardByAd(type, p)
            .compose(StoreTransformer(repositories))
            .transformSchedule()
            .map { it }

    /**
     * The key is per user, so each user keeps their own ads config update time.
     */
    fun saveConfigUpdateTime(updateTime: Long) {
        repositories.cacheStore.putLong(updateTime, "ads_config_update_time:${repositories.getUserId()}")
    }

}
