/*
 * Keeps the user's ad configs. A network reply replaces the user's ads_config rows, which are then
 * read back as AdConfig values, and the per-page show counter is counted down in the same table.
 * Reward requests go to the API and pass through a balance-refresh transformer. Rows are selected
 * by the current user id.
 */
package com.elritix.data

import com.elritix.common.transform.transformSchedule
import com.elritix.data.transform.SingleRefreshBalanceTransformer
import app.model2.AdConfig
import com.elritix.data.network.model.AdConfigModel
import entity.AdsConfig
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import repository.AdsRepository

class AdsDataRepository(private val repositories: CoreStore) : AdsRepository {


    @Suppress("UNCHECKED_CAST")
    fun getAllConfigFlow(): Flowable<List<AdConfig>> {
        return (repositories.database.holder.database.getAdsConfigDao().getRecordFlow(repositories.getUserId()) as Flowable<List<AdsConfig>>)
            .map { list -> list.map { it.toAdConfig() } }
    }

    /**
     * The user's per-page ad configs: fetched from ads.config, they take the place of the user's
     * rows in ads_config, with the reply's update time kept; then the rows are emitted once. When
     * the request fails, the rows kept before are emitted.
     */
    override fun getAdConfig(): Flowable<List<AdConfig>> =
        repositories.network.api.getAdsConfig()
            .doOnSuccess { reply ->
                val userId = repositories.getUserId()
                val database = repositories.database.holder.database
                // The delete and the insert run in one transaction, so a failed insert does not
                // leave the user without rows.
                database.runInTransaction {
                    database.getAdsConfigDao().deleteRecord(userId)
                    database.getAdsConfigDao().replaceRecords(ArrayList(reply.ads.map { it.toEntity(userId) }))
                }
                // The time is stored only after the rows are written; any failure, in the request
                // or the database, is swallowed by onErrorComplete, and the previously stored rows
                // are emitted instead.
                saveConfigUpdateTime(reply.updateTime)
            }
            .ignoreElement()
            .onErrorComplete()
            .andThen(getAllConfigFlow().take(1))
            .subscribeOn(Schedulers.io())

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

    fun saveConfigUpdateTime(updateTime: Long) {
        // putLong takes the value first; the key is per user, e.g. "ads_config_update_time:7".
        repositories.cacheStore.putLong(updateTime, "ads_config_update_time:${repositories.getUserId()}")
    }

    private fun AdsConfig.toAdConfig() = AdConfig(
        id = id, platform = platform, page = page, pageTitle = pageTitle, desc = desc, reward = reward,
        showNum = showNum, interval = interval, lastShowTime = lastShowTime, totalNum = totalNum,
        versionId = versionId, pageId = pageId, advertisType = advertisType,
        nextAdIntervalTime = nextAdIntervalTime, loopUnit = loopUnit, loopNum = loopNum
    )

    /**
     * Adds the user id as the second constructor argument; the arguments are positional, so their
     * order must match AdsConfig's constructor.
     */
    private fun AdConfigModel.toEntity(userId: Int) = AdsConfig(
        id, userId, platform, page, pageTitle, desc, reward, showNum, interval, lastShowTime, totalNum,
        versionId, pageId, advertisType, nextAdIntervalTime, loopUnit, loopNum
    )

}
