package app.service

import app.model2.Message
import io.reactivex.Single

/**
 * Reports of a book's content.
 */
interface BookReportRepository {
    /** Reports the book [sectionId] for the reason [type]. */
    fun getBookDetail(sectionId: Int, type: String): Single<Message>
}
