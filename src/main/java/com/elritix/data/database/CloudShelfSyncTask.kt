/*
 * Runnable that merges a cloud shelf list into local storage, handling each item in two steps:
 * first the user's record in commentStore, then the book entry in bookRecordMerger. Records are
 * created or changed with needsSync true, but an existing record is saved only when its status,
 * update time or last chapter differ. Book ids with no bookRecordMerger entry are added to the
 * caller's rest set, and no book entry is created for them.
 */
package com.elritix.data.database

import entity.BookShelfEntity
import entity.CloudBookShelfItem

class CloudShelfSyncTask(
    private val owner: LocalProvider,
    private val cloudShelf: List<CloudBookShelfItem>,
    private val userId: Int,
    private val rest: MutableSet<Int>
) : Runnable {
    override fun run() {
        val dbHolder = owner.dbHolder
        val bookRecordMerger = dbHolder.database.bookRecordMerger()
        val commentStore = dbHolder.database.commentStore()
        for ((index, item) in cloudShelf.withIndex()) {
            val bookShelfEntity = commentStore.findComment(userId, item.bookId)
            if (bookShelfEntity == null) {
                // lastReadTime is now minus the index, so the first cloud item reads as the
                // latest. At second T, items 0, 1 and 2 get T, T-1 and T-2.
                commentStore.saveComment(
                    BookShelfEntity(
                        bookId = item.bookId,
                        lastReadTime = System.currentTimeMillis() / 1000 - index,
                        needsSync = true,
                        updateTime = item.updateTime.toLong(),
                        bookStatus = item.bookStatus,
                        userId = userId,
                        lastChapterTitle = item.lastChapterTitle,
                        lastChapterId = item.lastChapterId
                    )
                )
            } else {
                val bookStatus = item.bookStatus
                val updateTime = item.updateTime.toLong()
                val lastChapterId = item.lastChapterId
                val lastChapterTitle = item.lastChapterTitle
                // Compares four cloud fields. When all of them match, nothing is written and
                // needsSync stays as it was.
                if (bookShelfEntity.bookStatus != bookStatus || bookShelfEntity.updateTime != updateTime || bookShelfEntity.lastChapterId != lastChapterId || bookShelfEntity.lastChapterTitle != lastChapterTitle) {
                    bookShelfEntity.bookStatus = bookStatus
                    bookShelfEntity.needsSync = true
                    bookShelfEntity.updateTime = updateTime
                    bookShelfEntity.userId = userId
                    bookShelfEntity.lastChapterTitle = lastChapterTitle
                    bookShelfEntity.lastChapterId = lastChapterId
                    commentStore.saveComment(bookShelfEntity)
                }
            }
            // A missing book entry only records the id in rest; the commentStore record above has
            // already been written.
            val books = bookRecordMerger.findBook(item.bookId)
            if (books == null) {
                rest.add(item.bookId)
            } else {
                // 时间变大且章节数变化才视为更新，否则保留原状态
                val isUpdated = if (item.readTime > books.lastUpdateTime && item.chapterNum != books.chapterNum)
                    true else books.isUpdated
                // The copy replaces the display fields and stores the cloud readTime as
                // lastUpdateTime, which the next run compares against. It sets readTime to now and
                // clears favTime to 0.
                val updatedBook = books.copy(
                    bookName = item.bookName,
                    sectionId = item.sectionId,
                    cover = item.cover,
                    chapterNum = item.chapterNum,
                    folderName = item.folderName,
                    lastUpdateTime = item.readTime,
                    readTime = System.currentTimeMillis() / 1000,
                    favTime = 0L,
                    isUpdated = isUpdated
                )
                bookRecordMerger.saveBook(updatedBook)
            }
        }
    }
}
