package app.data.dao

import entity.BookmarkEntity
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe

/**
 * Local chapter store; ranges are given by start and end indices.
 */
interface ChapterStore {
    /**
     * Saves chapters of one book for the range from start to end.
     */
    fun saveChapters(bookId: Int, chapterId: Int, start: Int, end: Int)
    fun saveChapter(entity: BookmarkEntity)
    fun removeChapter(bookId: Int)
    fun clearChapters(bookId: Int)
    fun getChapters(bookId: Int, start: Int, end: Int): java.util.ArrayList<*>
    fun getChapterFlow(bookId: Int, chapterId: Int): FlowableFlatMapMaybe<*, *>
}
