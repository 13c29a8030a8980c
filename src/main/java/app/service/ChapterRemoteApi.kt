/*
 * Declares chapter requests by book id, each an untyped Single; only getChapterPrice also takes a
 * chapter id and count.
 */
package app.service

import io.reactivex.Single

interface ChapterRemoteApi {

    fun getChapterList(bookId: Int, page: Int): Single<*>

    fun getChapterPrice(bookId: Int, chapterId: Int, count: Int): Single<*>

    fun getChapterPage(bookId: Int): Single<*>

    fun getChapterInfo(bookId: Int): Single<*>

    fun getChapterContent(bookId: Int): Single<*>
}
