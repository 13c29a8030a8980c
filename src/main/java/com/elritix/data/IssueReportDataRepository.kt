package com.elritix.data

import app.model2.Message
import com.elritix.common.transform.transformSchedule
import io.reactivex.Single

/**
 * Reports of problems in a chapter, sent through the shared [store].
 */
class IssueReportDataRepository(val store: CoreStore) {

    /**
     * Reports a problem of kind [type] in [chapterId] of [bookId], told in [content]
     * (`v1/feedback.add_chapter_error`).
     */
    fun addChapterError(bookId: Int, chapterId: Int, type: Int, content: String): Single<Message> =
        store.network.api.addChapterError(mapOf("book_id" to bookId.toString(), "chapter_id" to chapterId.toString(),
            "type" to type.toString(), "content" to content))
            .transformSchedule()
            .map { Message(it.code, it.desc, it.message) }
}
