/*
 * Builds a Single for an offline-chapter request by adding the count of the index-0 entry to the
 * count of the requested entry. It then either fails or passes the total to the API.
 */
package com.elritix.data

import entity.OfflineItem
import io.reactivex.Single
import java.util.NoSuchElementException
import java.util.concurrent.Callable

class BookChaptersCallable(
    val fromIndex: Int,
    val pageSize: Int,
    val repository: BookDataRepository,
    val allowEmpty: Boolean
) : Callable<Any> {
    override fun call(): Any {
        val core = repository.core
        val offlineDao = core.local.database.appDatabase.offlineDao()
        val chapterDownloadModel = offlineDao.getOfflineChapters(0, pageSize)
        // A missing index-0 entry adds nothing to the total.
        val offset = chapterDownloadModel?.count ?: 0
        val item = offlineDao.getOfflineChapters(fromIndex, pageSize)
            ?: OfflineItem(pageSize, fromIndex)
        // The entry at index 0 holds a base count added to the requested entry
        val count = item.copy(count = item.count + offset).count
        // Example: counts 3 and 2 give 5, which reaches the API. A total of 0 or less reaches it
        // only when allowEmpty is set; otherwise the Single fails with NoSuchElementException.
        return if (count <= 0 && !allowEmpty) {
            Single.error<Any>(NoSuchElementException())
        } else {
            core.network.api.requestOfflineChapters(count)
        }
    }
}
