/*
 * Returns per-paragraph comment counts for a chapter, read from an MMKV store keyed by book and
 * chapter. The counts are used only when their stored time falls today and within cacheTtl.
 * Otherwise they are fetched from the API, and on success SaveCommentsAction stores them with the
 * current time.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import android.text.format.DateUtils
import com.elritix.common.transform.transformSingle
import io.reactivex.Single
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.Callable

class ParagraphCommentsCallable(
    @JvmField val repository: BookDataRepository,
    @JvmField val bookId: Int,
    @JvmField val chapterId: Int
) : Callable<Any?> {
    @Throws(JSONException::class)
    override fun call(): Any? = repository.store.run {
        val userId = userId()
        val json = MMKV.mmkvWithID("book:" + bookId + ":chapter:paragraph").decodeString(chapterId.toString())
        // cached comment counts per paragraph, with the time they were stored
        val t = if (json.isNullOrEmpty()) {
            // Time 0 never counts as today, so an empty entry always leads to a network fetch.
            Pair(0L, null)
        } else {
            val storedTime = cacheStore.getLong("book:" + bookId + ":chapter:" + chapterId + ":comments_time:" + userId)
            val map = LinkedHashMap<String, Int>()
            val jo = JSONObject(json)
            // Each value must be stored as an Int, or the cast throws.
            jo.keys().forEach { key ->
                map[key] = jo[key] as Int
            }
            Pair(storedTime, map)
        }
        val timeKey = t.first
        val result = t.second
        // Both checks must pass. For example, counts stored at 23:50 with a one-hour cacheTtl fail
        // at 00:10 the next day, because isToday is false.
        if (DateUtils.isToday(timeKey) && timeKey + repository.cacheTtl >= System.currentTimeMillis() && result != null)
            Single.just(result)
        else {
            val remote = network.api.getCommentParagraph(bookId, chapterId).transformSingle()
            remote.doOnSuccess { SaveCommentsAction(repository, bookId, chapterId, it).run() }
        }
    }
}
