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
            val existing = findBook(book.id)
            if (existing == null) {
                // Sync time is stored in seconds, e.g. 1700000000123 ms becomes 1700000000.
                insertBook(book.copy(syncTime = System.currentTimeMillis() / 1000L))
            } else if (existing.updateTime != book.updateTime) {
                // The update flag is set only when the remote copy is newer and its chapter count
                // changed, and an earlier flag is never cleared here.
                if (markUpdates) {
                    insertBook(book.copy(
                        syncTime = System.currentTimeMillis() / 1000L,
                        lastReadTime = existing.lastReadTime,
                        hasLocalChanges = book.updateTime > existing.updateTime && book.chapterCount != existing.chapterCount || existing.hasLocalChanges))
                } else {
                    // Without flagging, the local last read time is still carried over so the
                    // fetched copy does not overwrite it.
                    insertBook(book.copy(
                        syncTime = System.currentTimeMillis() / 1000L,
                        lastReadTime = existing.lastReadTime))
                }
            }
        }

    }

    abstract fun getBooks(ids: IntArray): java.util.ArrayList<Book>

    abstract fun deleteBook(id: Int)

    abstract fun updateBook(id: Int, type: Int, code: Int, value: String, time: Long)

    abstract fun removeBook(id: Int)
}
