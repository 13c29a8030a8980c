/*
 * Runnable that adds each given book for a user to the records reached through commentStore and
 * writes a history entry per book. A new book gets a record flagged needsSync with a staggered
 * update time. An existing record only has its time refreshed to the current second.
 */
package com.elritix.data.database

import entity.BookShelfEntity

class BookShelfAddTask(
    private val owner: LocalProvider,
    private val userId: Int,
    private val bookIds: List<Int>
) : Runnable {
    override fun run() {
        bookIds.forEachIndexed { index, bookId ->
            val updateTime = System.currentTimeMillis() / 1000 + (bookIds.size - index).toLong()
            val dbHolder = owner.dbHolder
            val bookShelf = dbHolder.database.commentStore().findComment(userId, bookId)
            val num: Long
            if (bookShelf == null) {
                dbHolder.database.commentStore().saveComment(BookShelfEntity().apply { this.userId = this@BookShelfAddTask.userId; this.bookId = bookId; needsSync = true; this.updateTime = updateTime })
            } else {
                num = System.currentTimeMillis() / 1000
                dbHolder.database.commentStore().updateComment(userId, num, bookId)
            }
            // Writes history with flag 0, while BookShelfBatchTask removal uses 1.
            owner.insertHistory(userId, bookId, 0)
        }
    }
}
