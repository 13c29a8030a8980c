/*
 * Supplies ranking books and ranking tabs. Books are fetched on each call by start and num. Tabs
 * go through a cache-then-network Flowable: cached tabs are emitted first, and the request is
 * skipped while the cache is fresh. Otherwise the response is stored with its time and then
 * emitted. A failed request surfaces only when no cached tabs were shown.
 */
package com.elritix.data

import android.text.format.DateUtils
import com.elritix.common.transform.transformSchedule
import com.elritix.common.transform.transformSingle
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter

import repository.RankRepository

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.Pair

class RankDataRepository(val store: CoreStore) : RankRepository {
    /**
     * Six hours is 21,600,000 ms. The freshness check also requires the cache time to be today, so
     * a cache written at 23:00 is stale after midnight.
     */
    val cacheTtlMillis = TimeUnit.HOURS.toMillis(6)

    override fun listRankingBook(
        rankId: String, start: Int, num: Int, type: Int?, categoryId: Int?
    ) = (
        store.network.api.getRankingBooks(
            type, rankId, categoryId ?: store.cacheStore.defaultPage(), num, start
        )
    ).transformSchedule().map {
        ModelToDataMapper.mapRankingBooks(it)
    }

    override fun listRankingTabWithCache(categoryId: Int?) =
        Flowable.create<RankingTabListModel>({ emitter ->
            val userId = categoryId ?: store.cacheStore.defaultPage()
            val cacheStore = store.cacheStore
            val login = cacheStore.getLogin()
            // With login a and id 3 the key is a:rank_tab:3. Its time is stored under
            // a:a:rank_tab:3:time, so the read and the write of that time must build the same
            // string.
            val key = "$login:rank_tab:$userId"

            val cached = cacheStore.getString(key, "")
            val (date, result) = if (cached.isBlank()) {
                // A zero time always fails the freshness check, which forces a request.
                Pair(0L, RankingTabListModel())
            } else {
                val cacheTime = cacheStore.getValidTimeTo("$login:$key:time")
                val cacheValue = RankingTabListModelJsonAdapter(cacheStore.provider.moshi()).fromJson(cached)
                Pair(cacheTime, cacheValue ?: RankingTabListModel())
            }
            // Emitting before the check lets a screen show stale tabs while the request runs.
            if (result.tabs.isNotEmpty()) emitter.onNext(result)

            // A fresh, non-empty cache needs no network request
            if (DateUtils.isToday(date) && date + cacheTtlMillis >= System.currentTimeMillis()
                && !result.tabs.isNullOrEmpty()
            ) {
                emitter.onComplete()
                return@create
            }
            store.network.api.getRankingTabs(userId).transformSingle()
                .doOnSuccess {
                    cacheStore.putString(key, RankingTabListModelJsonAdapter(cacheStore.provider.moshi()).toJson(it))
                    cacheStore.putValidTimeTo("$login:$key:time")
                    emitter.onNext(it)
                    emitter.onComplete()
                }
                .doOnError {
                    // When cached tabs were already emitted, the error is dropped and the stream
                    // just completes. onErrorComplete keeps the inner subscription from raising
                    // the error again.
                    if (result.tabs.isNullOrEmpty()) emitter.onError(it)
                    else emitter.onComplete()
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .map { ModelToDataMapper.mapRankingTabList(it) }
}
