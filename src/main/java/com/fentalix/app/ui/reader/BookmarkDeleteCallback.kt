/*
 * Looks up the bookmark when the reader confirms, not when the dialog opens, and does nothing if
 * the position is no longer in the list. The row is deleted by its id on the io scheduler. The
 * deletion is tracked in the model's disposables, so clearing the model cancels it, and the
 * bookmark flow that start subscribes to then sends the new list.
 */
package com.fentalix.app.ui.reader

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Deletes the bookmark at [position] of the reader's bookmark list, once the reader confirms it.
 */
class BookmarkDeleteCallback(private val fragment: ReaderFragment, private val position: Int) : () -> Unit {
    override fun invoke() {
        val bookmark = fragment.mBookmarkAdapter.data.getOrNull(position) ?: return
        val model = fragment.viewModel()
        model.disposables.add(Completable.fromAction {
            model.repository.database.getBookmarkDao().clearChapters(bookmark.id)
        }.subscribeOn(Schedulers.io()).subscribe())
    }
}
