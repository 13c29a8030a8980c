package app.data.dao

import entity.BookmarkEntity
import io.reactivex.Flowable

/**
 * Local chapter store; ranges are given by start and end indices.
 */
interface ChapterStore {
    /**
     * Deletes the bookmark of the user at one position of a chapter.
     */
    fun updateChapter(chapterPosition: Int, chapterId: Int, bookId: Int, userId: Int)
    fun saveChapter(entity: BookmarkEntity)
    fun removeChapter(bookId: Int)
    fun clearChapters(bookId: Int)
    fun getChapters(bookId: Int, start: Int, end: Int): java.util.ArrayList<*>
    fun getChapterFlow(bookId: Int, chapterId: Int): Flowable<*>
}
