/*
 * Emits a genre's tag-group list cache-first. The cached JSON for the genre is parsed and emitted.
 * When that cache is missing, or its stored time is over a day old, the list is fetched, saved
 * through saveNewGenre and emitted before the stream completes. A failed fetch ends the stream
 * with the error only when nothing was cached.
 */
package com.elritix.data

import com.elritix.common.transform.transformSchedule
import com.elritix.data.network.model.NewGenreListModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import java.util.concurrent.TimeUnit

class NewGenreEmitter(private val repository: RecommendDataRepository, private val genreId: Int) :
    FlowableOnSubscribe<NewGenreListModel> {

    override fun subscribe(emitter: FlowableEmitter<NewGenreListModel>) {
        val prefix = repository.repositories.cacheStore.prefix()
        val key = "$prefix:newGenre:$genreId"
        val value = repository.repositories.cacheStore.getString(key, "")
        val model = if (value.isNotBlank()) {
            repository.repositories.cacheStore.provider.moshi().adapter(NewGenreListModel::class.java).fromJson(value)
        } else null
        val modifiedTime =
            repository.repositories.cacheStore.getLong("$prefix:$key:time")

        model?.let { emitter.onNext(it) }

        // E.g. stored 25 hours ago: the stored time plus 86,400,000 ms is already past, so a fetch
        // runs; a missing cache always fetches.
        if (modifiedTime + TimeUnit.DAYS.toMillis(1) < System.currentTimeMillis() || model == null) {
            repository.repositories.network.api.getTagGroupList(genreId)
                .transformSchedule()
                .doOnSuccess {
                    repository.repositories.cacheStore.saveNewGenre(genreId, it)
                    emitter.onNext(it)
                    emitter.onComplete()
                }
                .doOnError {
                    if (model == null) emitter.onError(it) else emitter.onComplete()
                }
                .subscribe({ }, { })
        } else emitter.onComplete()

    }

}
