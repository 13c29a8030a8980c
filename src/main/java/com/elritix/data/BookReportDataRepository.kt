package com.elritix.data

import app.model2.Message
import app.service.BookReportRepository
import com.elritix.common.transform.transformSchedule
import io.reactivex.Single

/**
 * Reports of a book's content, sent through the shared [store].
 */
class BookReportDataRepository(val store: CoreStore) : BookReportRepository {

    /** Reports the book in section [sectionId] for the reason [type] (`v1/report.book_content`). */
    override fun getBookDetail(sectionId: Int, type: String): Single<Message> =
        store.network.api.reportBookContent(sectionId, 0, type)
            .transformSchedule()
            .map { Message(it.code, it.desc, it.message) }
}
