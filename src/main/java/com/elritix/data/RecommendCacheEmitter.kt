/*
 * Emits one recommendation module cache-first for a page, app page and user. A non-empty cached
 * model is emitted at once. When the cache is stale or empty, a fresh model is fetched, saved
 * through saveRecommend and emitted. A fetch error reaches the subscriber only when no cached
 * books were emitted.
 */
package com.elritix.data

import android.text.format.DateUtils
import com.elritix.common.transform.transformSchedule
import com.elritix.data.network.model.RecommendModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class RecommendCacheEmitter(
    private val page: Int?,
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val limit: Int?
) : FlowableOnSubscribe<RecommendModel> {
    override fun subscribe(emitter: FlowableEmitter<RecommendModel>) {
        val p = page ?: repository.repositories.cacheStore.defaultPage()
        val userId = repository.repositories.getUserId().toString()
        val prefix = repository.repositories.cacheStore.prefix()
        // The key is per app page, page and user, e.g. "<prefix>:home:recommend:1_7"; the save
        // time sits under a matching recommend_time key.
        val value =
            repository.repositories.cacheStore.getString("$prefix:$appPage:recommend:${p}_${userId}", "")
        val data = if (value.isBlank()) {
            // No cache gives time 0, which is never today, so the fetch below always runs.
            0L to RecommendModel()
        } else {
            repository.repositories.cacheStore.getLong("$prefix:$appPage:recommend_time:${p}_${userId}") to
                    (repository.repositories.cacheStore.provider.moshi().adapter(RecommendModel::class.java)
                        .fromJson(value) ?: RecommendModel())
        }

        val time = data.first
        val model = data.second

        if (!model.books.isNullOrEmpty()) {
            emitter.onNext(model)
        }

        // Cached data is reused only while it is from today, inside the cache window and not empty
        if (!DateUtils.isToday(time) || time + repository.cacheDuration < System.currentTimeMillis() || model.books.isNullOrEmpty()) {
            // E.g. saved at 10:00 today and now 10:31: the 30-minute cacheDuration has passed, so
            // the module is fetched again.
            repository.repositories.network.api.getRecommend(appPage, p, limit)
                .transformSchedule()
                .doOnSuccess {
                    repository.repositories.cacheStore.saveRecommend(p, appPage, it)
                    emitter.onNext(it)
                    emitter.onComplete()
                }
                .doOnError {
                    if (model.books.isNullOrEmpty()) emitter.onError(it) else emitter.onComplete()
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        } else emitter.onComplete()
    }
}
