package app.data.dao

import entity.BookInfo

/**
 * Local bookmark store keyed by book id, some entries also keyed by a string key or chapter id.
 */
interface BookmarkStore {
    fun updateBookmark(progress: Float, bookId: Int, title: String, content: String)

    fun clearBookmarks()

    fun getBookmarks(bookId: Int): java.util.ArrayList<*>

    fun insertBookmark(bookmark: BookInfo)

    /**
     * Returns null when the book has no bookmark.
     */
    fun getBookmarkId(bookId: Int): Int?

    fun getAllBookmarks(): java.util.ArrayList<*>

    fun getBookmarkProgress(bookId: Int): Float

    fun getBookmarkList(bookId: Int): java.util.ArrayList<*>

    fun getBookmarkHistory(bookId: Int): java.util.ArrayList<*>

    fun getBookmarkTitle(bookId: Int): String?

    fun setBookmarkPosition(bookId: Int, x: Float, y: Float, chapterId: Int)

    fun setBookmarkFlag(progress: Float, key: String, bookId: Int)

    fun getBookmarkOffset(bookId: Int): Float

    /**
     * Exchanges the positions of two bookmarks.
     */
    fun swapBookmarks(first: Int, second: Int)

    fun replaceBookmark(progress: Float, bookId: Int, title: String, content: String)

    fun findBookmark(bookId: Int, key: String): BookInfo?

    fun renameBookmark(bookId: Int, key: String, title: String)

    fun setBookmarkName(progress: Float, key: String, bookId: Int)

    fun deleteBookmark(bookId: Int, chapterId: Int)

    fun removeBookmark(bookId: Int, key: String)

    /**
     * Removes every bookmark belonging to the book.
     */
    fun deleteBookmarks(bookId: Int)

    /**
     * Returns null when no bookmark matches the book and key.
     */
    fun loadBookmark(bookId: Int, key: String): BookInfo?
}
