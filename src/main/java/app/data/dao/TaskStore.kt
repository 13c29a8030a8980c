/*
 * Declares DownloadRecord storage keyed by a book and chapter id pair. Records are read
 * synchronously through findTask and getTasks, or observed through the two Flowables.
 */
package app.data.dao

import entity.DownloadRecord
import io.reactivex.Flowable

interface TaskStore {

    fun findTask(bookId: Int, chapterId: Int): DownloadRecord?

    fun getTaskFlow(bookId: Int, chapterId: Int): Flowable<*>

    /**
     * Writes progress, total, time and status for the pair in one call, so callers pass all four
     * together.
     */
    fun updateTask(bookId: Int, chapterId: Int, progress: Int, total: Int, time: Long, status: Int)

    fun getTaskStatusFlow(bookId: Int): Flowable<*>

    fun getTasks(bookId: Int): java.util.ArrayList<*>
    fun removeTask(bookId: Int, chapterId: Int)
    fun saveTask(task: DownloadRecord)
}
