package app.data

import entity.ChapterRecord
import io.reactivex.Flowable

/**
 * Chapter storage; bookId selects the chapters of one book.
 */
interface ChapterDao {
    fun queryById(bookId: Int): Flowable<*>

    fun insert(chapterRecord: ChapterRecord)

    fun storeKey(key: String)

    fun deleteAll()
}
