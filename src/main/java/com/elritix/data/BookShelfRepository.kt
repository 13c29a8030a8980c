/*
 * Writes the signed-in user's counts, fetched books and shelf rows straight through the DAOs of
 * holder.database. Multi-row shelf changes run inside runInTransaction, so a thrown exception
 * rolls them all back. New shelf rows take the default folder title and one past the current
 * progress and offset values, read afresh for each row. Only saveBooks and replaceCloudBookShelf
 * are deferred into Rx types; the rest run on the caller's thread.
 */
package com.elritix.data

import com.elritix.data.database.DatabaseHolder
import app.data.dao.ClearTopOrderStatement
import app.data.dao.SetTopOrderStatement
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudShelfModel
import com.elritix.data.network.model.UserVipOwnerModel
import entity.Book
import io.reactivex.Single
import entity.BookInfo
import entity.BookVert
import io.reactivex.Completable

/**
 * The local side of the repositories: writes that span the DAOs of the main database in [holder].
 */
class BookShelfRepository(val holder: DatabaseHolder) {

    /**
     * Fetched from holder.database on each use, so it always follows the current database.
     */
    private val userDao get() = holder.database.getUserDao()

    /** Stores the signed-in user's coins, premium and vouchers (dedicated premium). */
    fun updateUserCounts(coins: Int, premium: Int, vouchers: Int) {
        // With no stored user the update is skipped without notice.
        val user = userDao.getProgress() ?: return
        // copy keeps every other column of the row unchanged.
        userDao.updateProgress(user.copy(coin = coins, premium = premium, dedicatedPremium = vouchers))
    }

    /** Stores the signed-in user's membership state and its expiry. */
    fun updateVipInfo(model: UserVipOwnerModel) {
        val user = userDao.getProgress() ?: return
        // Only a status of 1 stores true; any other value stores false.
        userDao.updateProgress(user.copy(vipState = model.vipStatus == 1, vipExpiredTime = model.vipExpireTime))
    }

    /**
     * Merges fetched books into the book table (a stored book keeps its local chapter update time)
     * and gives back the books that were saved.
     */
    fun saveBooks(books: List<Book>): Single<List<Book>> = Single.fromCallable {
        // The DAO gets a copy of the list; the same books are handed back, not read again from the
        // table.
        holder.database.getBookDao().mergeBooks(ArrayList(books), false)
        books
    }

    private val shelfDao get() = holder.database.getBookShelfDao()

    /** Stores a book fetched from the server, stamped with the time it was fetched (seconds). */
    fun saveBook(model: BookModel): Book {
        // Differs from toBook in three ways: authorId becomes 0 rather than userId when there is
        // no author, chapterLatestUpdate takes updateTime instead of 0, and createTime is replaced
        // by the fetch time in seconds.
        val book = model.toBook().copy(
            authorId = model.author?.userId ?: 0,
            chapterLatestUpdate = model.updateTime,
            createTime = System.currentTimeMillis() / 1000L
        )
        holder.database.getBookDao().insertBook(book)
        return book
    }

    /**
     * The user's shelf row of [book]: the row it has, else a new one in the default library (the
     * folder row with top 2), after every row there is.
     */
    fun newShelfEntry(userId: Int, book: Book): BookInfo =
        shelfDao.findBookmark(userId, book.bookId.toString()) ?: BookInfo(
            userId, book.sectionId, book.status, book.bookUpdateTime, book.chapterCount, book.lastChapterId,
            book.lastChapterTitle, 0, book.bookId, book.name, book.subcategory, book.vert, "", "",
            book.bookId.toString(), shelfDao.getBookmarkTitle(userId).orEmpty(), shelfDao.getBookmarkProgress(userId) + 1,
            shelfDao.getBookmarkOffset(userId) + 1, 0, System.currentTimeMillis() / 1000L, false
        )

    /**
     * Makes the user's books those of the cloud shelf: books not on it are removed, its books are
     * written with the cloud's details; a book already here keeps its folder and places.
     */
    fun replaceCloudBookShelf(userId: Int, shelf: List<CloudShelfModel>): Completable = Completable.fromAction {
        holder.database.runInTransaction {
            val cloudIds = shelf.map { it.bookId }.toSet()
            // Each row whose book is not in the cloud set goes through swapBookmarks before the
            // cloud books are written.
            shelfDao.getBookmarkHistory(userId).map { it as BookInfo }.filter { it.bookId !in cloudIds }
                .forEach { shelfDao.swapBookmarks(userId, it.bookId) }
            for (cloud in shelf) {
                val kept = shelfDao.findBookmark(userId, cloud.bookId.toString())
                // As for the book table: newer chapters that change the count mark the book updated.
                val updated = kept != null && (kept.bookUpdateState ||
                    cloud.bookUpdate > kept.bookUpdate && cloud.bookChapters != kept.bookChapters)
                // Example: a kept book stored at update 100 with 10 chapters is marked updated
                // when the cloud has 120 with 12 chapters, and keeps its old flag when the cloud
                // has 120 with 10. A book new to the shelf starts not updated. Places are read
                // after the previous write in the same transaction.
                shelfDao.saveBookmark(
                    BookInfo(
                        userId, kept?.sectionId ?: 0, cloud.status, cloud.bookUpdate, cloud.bookChapters,
                        cloud.lastChapterId, cloud.lastChapterTitle, cloud.isGive, cloud.bookId, cloud.bookName,
                        kept?.subClassName.orEmpty(), cloud.cover?.let { BookVert(it.vert) } ?: kept?.vert,
                        cloud.badgeText, cloud.badgeColor, cloud.bookId.toString(),
                        kept?.folderName ?: shelfDao.getBookmarkTitle(userId).orEmpty(),
                        kept?.orderFile ?: (shelfDao.getBookmarkProgress(userId) + 1),
                        kept?.order ?: (shelfDao.getBookmarkOffset(userId) + 1), kept?.top ?: 0, cloud.favTime, updated
                    )
                )
            }
        }
    }

    /**
     * A null set leaves the shelf as it is; otherwise every book goes through swapBookmarks in one
     * transaction.
     */
    fun deleteBooks(userId: Int, bookIds: Set<Int>?) {
        holder.database.runInTransaction { bookIds?.forEach { shelfDao.swapBookmarks(userId, it) } }
    }

    /** Moves the books into [folderName] when [enabled], else out of their folder, after every row there is. */
    fun updateBooksFolder(userId: Int, enabled: Boolean, folderName: String?, bookIds: Set<Int>) {
        holder.database.runInTransaction {
            for (bookId in bookIds) {
                val folder = if (enabled) folderName.orEmpty() else ""
                // The offset is read again on each pass, so the moved books line up one after
                // another behind the existing rows.
                shelfDao.insertBookmark(shelfDao.getBookmarkOffset(userId) + 1, userId, folder, bookId.toString())
            }
        }
    }

    /** Pins ([top]) or unpins a folder row and gives it [order]. */
    fun updateShelfFolder(top: Boolean, order: Float, tId: String, userId: Int, folderName: String) {
        val database = holder.database
        val statement = if (top) SetTopOrderStatement(database) else ClearTopOrderStatement(database)
        val update = statement.acquire()
        // Indices 1 to 4 must match the order of the statement's placeholders: order, tId, folder
        // name, user id.
        update.bindDouble(1, order.toDouble())
        update.bindString(2, tId)
        update.bindString(3, folderName)
        update.bindLong(4, userId.toLong())
        try {
            database.runInTransaction { update.executeUpdateDelete() }
        } finally {
            // Released in finally so that the acquired statement goes back even when the update
            // throws.
            statement.release(update)
        }
    }
}
