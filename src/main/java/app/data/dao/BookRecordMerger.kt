package app.data.dao

import entity.Book

/**
 * Local book table that merges fetched books into what is already stored.
 */
abstract class BookRecordMerger {
    abstract fun findBook(id: Int): Book?

    abstract fun insertBook(book: Book)

    // Stores fetched books; known books keep their local read time and, when asked, get flagged if new chapters arrived.
    open fun mergeBooks(list: java.util.ArrayList<Book>, markUpdates: Boolean) {
        // Books whose update time matches the stored copy are skipped entirely, so repeated syncs
        // write nothing.
        for (book in list) {
            val existing = findBook(book.bookId)
            if (existing == null) {
                // The sync time goes into createTime in seconds, e.g. 1700000000123 ms becomes 1700000000.
                insertBook(book.copy(createTime = System.currentTimeMillis() / 1000L))
            } else if (existing.bookUpdateTime != book.bookUpdateTime) {
                // The update flag is set only when the remote copy is newer and its chapter count
                // changed, and an earlier flag is never cleared here.
                if (markUpdates) {
                    insertBook(book.copy(
                        createTime = System.currentTimeMillis() / 1000L,
                        chapterLatestUpdate = existing.chapterLatestUpdate,
                        bookUpdateState = book.bookUpdateTime > existing.bookUpdateTime && book.chapterCount != existing.chapterCount || existing.bookUpdateState))
                } else {
                    // Without flagging, the local chapterLatestUpdate is still carried over so the
                    // fetched copy does not overwrite it.
                    insertBook(book.copy(
                        createTime = System.currentTimeMillis() / 1000L,
                        chapterLatestUpdate = existing.chapterLatestUpdate))
                }
            }
        }

    }

    abstract fun getBooks(ids: IntArray): java.util.ArrayList<Book>

    abstract fun resetUpdateState(id: Int)

    abstract fun updateBook(id: Int, type: Int, code: Int, value: String, time: Long)

    abstract fun setUpdateState(id: Int)
}
