/*
 * Runnable that merges cloud read-log entries into the user's records through commentStore. It
 * creates a record for an unseen book or overwrites the reading fields of an existing one. Every
 * processed book id goes into the caller's rest set.
 */
package com.elritix.data.database

import entity.BookShelfEntity
import entity.ReadLogEntity

class CloudReadLogSyncTask(
    private val owner: LocalProvider,
    private val cloudReadLog: List<ReadLogEntity>,
    private val userId: Int,
    private val rest: MutableSet<Int>
) : Runnable {
    override fun run() {
        val commentStore = owner.dbHolder.database.commentStore()
        for (item in cloudReadLog) {
            val commentEntity = commentStore.findComment(userId, item.bookId)
            // New records start with needsSync false. Existing records keep whatever needsSync
            // they had.
            if (commentEntity == null) {
                commentStore.saveComment(
                    BookShelfEntity(
                        bookId = item.bookId,
                        sectionId = item.sectionId,
                        bookName = item.bookName,
                        unreadCount = Math.max(item.chapterCount - 1, 0),
                        lastReadTime = item.readTime,
                        needsSync = false,
                        userId = userId
                    )
                )
            } else {
                commentEntity.sectionId = item.sectionId
                commentEntity.bookName = item.bookName
                // unreadCount is chapterCount minus one, floored at 0: 5 chapters give 4 and 0
                // chapters give 0.
                commentEntity.unreadCount = Math.max(item.chapterCount - 1, 0)
                commentEntity.lastReadTime = item.readTime
                commentEntity.userId = userId
                commentStore.saveComment(commentEntity)
            }
            // rest is changed in place, so the caller's set gains every book id in the log,
            // whether new or existing.
            rest.add(item.bookId)
        }
    }
}
