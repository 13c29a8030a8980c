/*
 * Calls updateChapter once for each position, on whatever thread runs the action, and does so in
 * the set's iteration order.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Action

/**
 * Deletes the reader's bookmarks at the text [positions] of [chapterId].
 */
class DeleteBookmarksAction(
    private val positions: Set<Int>,
    private val model: BookReaderViewModel2,
    private val chapterId: Int
) : Action {
    override fun run() {
        val dao = model.repository.database.getBookmarkDao()
        positions.toList().forEach { dao.updateChapter(it, chapterId, model.bookId, model.userId) }
    }
}
