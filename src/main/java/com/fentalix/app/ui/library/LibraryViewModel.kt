/*
 * Backs the library screen with the book-shelf repository. shelf maps each database emission into
 * ExtendBookShelf items on the io scheduler. Deleting and sorting write the database first, then
 * push the whole shelf to the cloud when signed in, and pullCloudShelf fetches the shelf back.
 * Every background job goes into disposables, which are disposed when the view model is cleared,
 * and failures are only printed.
 */
package com.fentalix.app.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.BookShelf
import app.model2.ExtendBookShelf
import app.model2.Image
import com.elritix.data.BookShelfDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookShelfItem
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The library screen's data: the signed-in user's shelf books from the database, the cloud shelf
 * pulled and pushed through [repository], sorting and deleting, and the recommended books.
 */
class LibraryViewModel(val repository: BookShelfDataRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The recommended books shown under the shelf; a disliked one is removed from it. */
    val recommendBooks = mutableListOf<ExtendBookShelf>()

    /** The shelf books, newest first, each time the shelf table changes. */
    val shelf: Flowable<List<ExtendBookShelf>> = repository.getBookShelf()
        .map { rows -> (rows as List<*>).map { toShelfBook(it as BookShelfItem) } }
        .subscribeOn(Schedulers.io())

    /** Replaces the local shelf with the cloud's; only a signed-in user has one. */
    fun pullCloudShelf() {
        if (!RepositoryInjector.isLoggedIn()) return
        disposables.add(repository.pullCloudBookShelfAllWithResponse(0, null).subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() }))
    }

    /**
     * When signed out it completes at once, so the delete and sort chains finish without a push.
     */
    private fun pushCloudShelf(): Completable =
        if (RepositoryInjector.isLoggedIn()) repository.pushCloudBookShelfAllWithResponse(null) else Completable.complete()

    /** Removes the books from the shelf (and their downloads when [withDownloads]), then pushes the shelf. */
    fun deleteBooks(bookIds: Set<Int>, withDownloads: Boolean) {
        disposables.add(Completable.fromAction {
            repository.deleteBooks(bookIds)
            if (withDownloads) {
                // Each book's download task is removed for the current user's id.
                val downloads = repository.store.database.holder.database.getDownloadDao()
                bookIds.forEach { downloads.removeTask(it, repository.store.getUserId()) }
            }
        }.andThen(Completable.defer { pushCloudShelf() }).subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() }))
    }

    /**
     * Gives the dragged book of [books] (already at [toPosition]) a place between its new
     * neighbours; the shelf reads newest first, so a book above another has the higher number.
     */
    fun sortBook(books: List<ExtendBookShelf>, toPosition: Int) {
        // A book dropped between rows of 10 and 6 gets 8. At the top, above a 6, it gets 7; at the
        // bottom, under a 3, it gets 2; alone, it keeps its own value.
        val moved = books[toPosition].bookShelf
        val above = books.getOrNull(toPosition - 1)?.bookShelf?.orderFile
        val below = books.getOrNull(toPosition + 1)?.bookShelf?.orderFile
        val orderFile = when {
            above != null && below != null -> (above + below) / 2f
            above != null -> above - 1f
            below != null -> below + 1f
            else -> moved.orderFile
        }
        // Only the moved book's row is written, found by its tId, and the push follows the write.
        disposables.add(Completable.fromAction { repository.updateBookOrder(orderFile, moved.tId) }
            .andThen(Completable.defer { pushCloudShelf() }).subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() }))
    }

    /** Tells the server the user does not want [bookId] recommended. */
    fun markUnlike(bookId: Int) {
        disposables.add(repository.markUnlikeRecommendBook(bookId).subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private fun toShelfBook(row: BookShelfItem): ExtendBookShelf {
        // A null vertical cover value stays null instead of becoming an Image.
        val book = row.bookInfo
        return ExtendBookShelf(
            BookShelf(
                book.sectionId, book.bookStatus, book.bookUpdate, book.bookChapters, book.lastChapterId,
                book.lastChapterTitle, book.isGive, book.vert?.value?.let { Image(it) }, book.badgeText,
                book.badgeColor, book.tId, book.bookId, book.folderName, book.userId, book.bookName,
                book.subClassName, book.orderFile, book.order, book.top, book.createTime, book.bookUpdateState,
                book.subClassName
            ),
            row.chapterId, row.chapterPosition, row.indexPosition, row.chapterTitle, row.readTime,
            row.favorite, row.autoSubscribe, row.favTime
        )
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only LibraryViewModel or one of its supertypes can be made; any other class throws.
            if (modelClass.isAssignableFrom(LibraryViewModel::class.java)) {
                return LibraryViewModel(RepositoryInjector.getBookShelfRepository()) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
