/*
 * Saves a reading position as a bookmark row through the bookmark DAO. The task is wrapped as an
 * RxJava Action so the caller chooses where the insert runs.
 */
package com.fentalix.app.ui.reader

import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookmarkEntity
import io.reactivex.functions.Action

class SaveReadRecordTask(
    val viewModel: BookReaderViewModel2,
    val mBookId: Int,
    val chapterId: Int,
    val pageScrollY: Int,
    val chapterTitle: String,
    val markDesc: String
) : Action {

    override fun run() {
        val userId = viewModel.userId
        // The user id is read from the view model when the task runs, not when it is built. The
        // scroll offset is stored in pageIndex, and the timestamp is taken at run time.
        val record = BookmarkEntity(
            userId = userId,
            bookId = mBookId,
            chapterId = chapterId,
            pageIndex = pageScrollY,
            chapterTitle = chapterTitle,
            markText = markDesc,
            timestamp = System.currentTimeMillis(),
            storeId = RepositoryInjector.getStoreCount()
        )
        viewModel.dataSources.local.bookShelf.dbHolder.database.bookmarkDao().insert(record)
    }
}
