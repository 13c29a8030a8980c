/*
 * The database write runs inside run itself, on whatever thread runs the action. The row is
 * stamped with the time run is called, not the time the action is built, and is tied to the
 * model's bookId and userId when run is called.
 */
package com.fentalix.app.ui.reader

import entity.BookmarkEntity
import io.reactivex.functions.Action

/**
 * Keeps a bookmark of the reader's book at text [position] of [chapterId] for the signed-in user
 * (or the guest), with the chapter's place in the catalogue, its title and the page's opening text.
 */
class AddBookmarkAction(
    private val model: BookReaderViewModel2,
    private val chapterId: Int,
    private val position: Int,
    private val chapterIndex: Int,
    private val chapterTitle: String,
    private val markDesc: String
) : Action {
    override fun run() {
        model.repository.database.getBookmarkDao().saveChapter(
            BookmarkEntity(model.bookId, chapterId, position, chapterIndex, chapterTitle, markDesc,
                System.currentTimeMillis(), model.userId)
        )
    }
}
