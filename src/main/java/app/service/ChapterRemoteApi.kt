package app.service

import io.reactivex.Single as j_2

/**
 * Remote chapter endpoints, each returning a single-result stream.
 */
interface ChapterRemoteApi {

    fun getChapterList(bookId: Int, page: Int): j_2<*>

    fun getChapterPrice(bookId: Int, chapterId: Int, count: Int): j_2<*>

    fun getChapterPage(bookId: Int): j_2<*>

    fun getChapterInfo(bookId: Int): j_2<*>

    fun getChapterContent(bookId: Int): j_2<*>
}
