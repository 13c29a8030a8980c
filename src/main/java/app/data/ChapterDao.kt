package app.data

import app.model.ChapterRecord
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe

/**
 * Chapter storage; bookId selects the chapters of one book.
 */
interface ChapterDao {
    fun queryById(bookId: Int): FlowableFlatMapMaybe<*, *>

    fun insert(chapterRecord: ChapterRecord)

    fun storeKey(key: String)

    fun deleteAll()
}
