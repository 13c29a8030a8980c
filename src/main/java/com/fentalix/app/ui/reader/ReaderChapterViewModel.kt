/*
 * Keeps the reader's place in a book in the database. The reader sets the chapter fields on
 * [ReaderChapterViewModel.repo] each time a chapter opens, then calls saveProgress as pages turn.
 * saveProgress merges the place into the book's kept row, or makes a new row, and logs a chapter
 * change in the history. The Factory ties one view model to one book id.
 */
package com.fentalix.app.ui.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookShelfEntity
import entity.HistoryItem
import io.reactivex.subjects.PublishSubject

/**
 * Keeps the reader's place in the chapter being read: [repo] writes it to the book's reading row
 * and the read log; [notifier] gives the time of each save that asks to be told.
 */
class ReaderChapterViewModel(bookId: Int) : ViewModel() {

    /**
     * Made once per view model, so the chapter fields set on it persist across configuration
     * changes while the view model lives.
     */
    val repo = ReadingProgress(bookId)

    /**
     * A PublishSubject keeps no value, so only subscribers present at emission see a time.
     */
    val notifier: PublishSubject<Int> = PublishSubject.create()

    /**
     * The signed-in user's (or the guest's) reading row of [bookId] in the `library` table, and its
     * read log in `history_op`. Reads and writes the database on the calling thread.
     */
    class ReadingProgress(val bookId: Int) {
        // The three chapter fields are filled by the reader before any save; chapterId 0 means no
        // chapter has opened yet.
        var chapterId = 0
        var chapterIndex = 0
        var chapterTitle = ""

        private val store get() = RepositoryInjector.store

        /** The place kept for the book, or null when it was never read. */
        fun load(): BookShelfEntity? = store.database.holder.database.getLibraryDao().findComment(store.userId, bookId)

        /**
         * Keeps the chapter being read and the text [offset] in it, read at [readTime] (seconds); a
         * chapter that was not the one kept goes into the read log.
         */
        fun saveProgress(readTime: Int, offset: Int) {
            // Nothing is written until a chapter id has been set.
            if (chapterId == 0) return
            val database = store.database.holder.database
            val uid = store.userId
            val kept = load()
            // An existing row is copied, so its other fields are carried over; a first save builds
            // a row with those fields at defaults and the current user's id.
            val row = kept?.copy(chapterId = chapterId, chapterPosition = offset, indexPosition = chapterIndex,
                chapterTitle = chapterTitle, readTime = readTime.toLong())
                ?: BookShelfEntity(bookId, chapterId, offset, chapterIndex, chapterTitle, readTime.toLong(),
                    false, false, 0L, 0, uid, "", "", 0)
            // The row is saved before the history check, but the check compares against the row as
            // it was loaded at the start of this call.
            database.getLibraryDao().saveComment(row)
            // With no kept row, kept?.chapterId is null and the save is logged. A kept chapter 5
            // saved again at 5 logs nothing; at 6 it logs once.
            if (kept?.chapterId != chapterId) {
                database.getHistoryOpDao().addHistory(HistoryItem(null, uid, bookId, chapterId, readTime))
            }
        }
    }

    /** Makes the view model of a book's reader. */
    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: create returns a ReaderChapterViewModel whatever modelClass asks
         * for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReaderChapterViewModel(bookId) as T
    }
}
