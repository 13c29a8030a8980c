/*
 * Declares the bookmark storage contract. Rows are keyed by book id, user id and a string key, and
 * are written through the save, insert, update, rename and swap methods. Reads come back as
 * untyped lists, as nullable single rows, or as float progress and offset values. Nothing here
 * fixes a call order.
 */
package app.data.dao

import entity.BookInfo

interface BookmarkStore {
    fun updateBookmark(progress: Float, bookId: Int, title: String, content: String)

    fun clearBookmarks()

    fun getBookmarks(bookId: Int): java.util.ArrayList<*>

    fun saveBookmark(bookInfo: BookInfo)

    /**
     * Returns null rather than a sentinel when the book has no id to report.
     */
    fun getBookmarkId(bookId: Int): Int?

    fun getAllBookmarks(): java.util.ArrayList<*>

    fun getBookmarkProgress(bookId: Int): Float

    fun getBookmarkList(bookId: Int): java.util.ArrayList<*>

    fun getBookmarkHistory(bookId: Int): java.util.ArrayList<*>

    fun getBookmarkTitle(bookId: Int): String?

    fun updateBookmarkPosition(userId: Int, order: Float, orderFile: Float, bookId: Int)

    fun replaceBookmark(orderFile: Float, tId: String, userId: Int)

    fun getBookmarkOffset(bookId: Int): Float

    fun swapBookmarks(first: Int, second: Int)

    fun insertBookmark(order: Float, userId: Int, folderName: String, tId: String)

    fun findBookmark(bookId: Int, key: String): BookInfo?

    fun renameBookmark(bookId: Int, key: String, title: String)

    /**
     * Argument order differs from insertBookmark: here the float comes first, then tId, then
     * userId, so positional calls cannot be copied between them.
     */
    fun insertBookmarkNote(order: Float, tId: String, userId: Int)

    fun setBookmarkFlag(bookId: Int, userId: Int)

    fun setBookmarkName(userId: Int, folderName: String)

    /**
     * Hands the folder rows kept before sign-in (userId 0 or less) to the user.
     */
    fun deleteBookmark(userId: Int)

    fun loadBookmark(bookId: Int, key: String): BookInfo?
}
