/*
 * Saves a reading position as an RxJava Action. It inserts or updates the current user's bookshelf
 * row for the book, then always adds a history row for the same book and chapter.
 */
package com.elritix.data

import entity.BookShelfEntity
import entity.HistoryItem
import io.reactivex.functions.Action

class ChapterUpdateRunnable(
    val bookDataRepository: BookDataRepository,
    val bookId: Int,
    val chapterId: Int,
    val chapterTitle: String,
    val chapterOrder: Int,
    val chapterOffset: Int?
) :
    Action {


    override fun run() {
        val book = bookId

        val chapter = chapterId

        val order = chapterOrder

        val title = chapterTitle

        val core = bookDataRepository.core
        // A null offset is stored as 0.
        val offset = chapterOffset ?: 0
        // comicId holds core.userId() and scopes both the shelf lookup and the history row.
        val comicId = core.userId()
        val database = core.local.database
        val bookShelfDao = database.appDatabase.bookShelfDao()
        val entity = bookShelfDao.findByBookId(comicId, book)
        if (entity == null) {
            // A new row takes its creation time in epoch seconds, not milliseconds.
            val bookEntity = BookShelfEntity(
                book,
                chapter,
                order,
                offset,
                title,
                System.currentTimeMillis() / 1000L,
                comicId = comicId
            )
            bookShelfDao.save(bookEntity)
        } else {
            // Keep the stored entry and only move its reading position
            val updateModel = entity.copy(
                chapterId = chapter,
                chapterPosition = order,
                chapterOffset = offset,
                chapterTitle = title,
                dateModified = System.currentTimeMillis() / 1000L
            )
            bookShelfDao.save(updateModel)
        }
        // The clock is read again and cut to Int seconds, so this time can differ by a second from
        // the shelf row's time.
        val timeStamp = (System.currentTimeMillis() / 1000L).toInt()
        database.appDatabase.bookHistoryDao().save(
            HistoryItem(null, comicId, book, chapter, timeStamp)
        )
    }
}
