/*
 * Reads the book, begin chapter and count from the work's input, fetches the chapter list with
 * blocking calls, then requests each chapter's detail in order. One download record per user and
 * book is saved before the loop and rewritten after every chapter with done and remaining counts,
 * while the fraction done is published as progress. The first failing chapter marks the record
 * failed and returns its id in the output data.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.Data
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.DownloadRecord

/**
 * Downloads chapters of a book: the chapters that chapter.download_batch_list lists from the begin
 * chapter, each fetched from chapter2 with automatic subscription, so a locked chapter is bought
 * from the user's coins where they suffice. The book's row in the download table follows the
 * progress, which the work also reports as [WorkerScheduler.KEY_DOWNLOAD_PROGRESS]. A chapter that
 * stays locked (too few coins, or nobody signed in) ends the download as failed.
 */
class ChapterDownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val bookId = inputData.getInt(KEY_BOOK_ID, 0)
        val bookName = inputData.getString(KEY_BOOK_NAME).orEmpty()
        val begin = inputData.getInt(KEY_BEGIN_CHAPTER_ID, 0)
        val count = inputData.getInt(KEY_COUNT, 0)
        val store = RepositoryInjector.store
        val api = store.network.api
        val tasks = store.database.holder.database.getDownloadDao()
        val userId = store.getUserId()
        val chapters = try {
            // A begin of 0 is sent as null so the list starts at the book's first chapter; a
            // positive count keeps only that many chapters from the front.
            api.getChapterDownloadList(bookId, begin.takeIf { it != 0 }).blockingGet().data
                .let { if (count > 0) it.take(count) else it }
        } catch (e: Exception) {
            // A failed list request returns before any record is written.
            return Result.failure()
        }
        val first = chapters.firstOrNull() ?: return Result.success()
        tasks.saveTask(DownloadRecord(userId, bookId, bookName, "", null, STATE_DOWNLOADING, 0, first.chapterId, now(), chapters.size))
        chapters.forEachIndexed { index, chapter ->
            val detail = try {
                api.getChapterDetail(bookId, chapter.chapterId, 1, 0).blockingGet()
            } catch (e: Exception) {
                null
            }
            if (detail == null || !detail.success) {
                // With 5 chapters and a failure at index 2, the record shows 2 done and 3 left.
                tasks.updateTask(bookId, userId, STATE_FAILED, index, now(), chapters.size - index)
                return Result.failure(Data.Builder().putInt(KEY_FAILED_CHAPTER_ID, chapter.chapterId).build())
            }
            tasks.updateTask(bookId, userId, STATE_DOWNLOADING, index + 1, now(), chapters.size - index - 1)
            // After index 2 of 5 the progress is 3 / 5 = 0.6; the float literal keeps this from
            // being integer division.
            setProgressAsync(Data.Builder().putFloat(WorkerScheduler.KEY_DOWNLOAD_PROGRESS, (index + 1f) / chapters.size).build())
        }
        tasks.updateTask(bookId, userId, STATE_DONE, chapters.size, now(), 0)
        return Result.success()
    }

    private fun now() = System.currentTimeMillis() / 1000

    companion object {
        const val TAG = "chapter_download"
        const val KEY_BOOK_ID = "book_id"
        const val KEY_BOOK_NAME = "book_name"
        const val KEY_BEGIN_CHAPTER_ID = "begin_chapter_id"
        const val KEY_COUNT = "count"
        const val KEY_FAILED_CHAPTER_ID = "failed_chapter_id"

        /** The download table's states of a book's download. */
        const val STATE_DOWNLOADING = 1
        const val STATE_DONE = 2
        const val STATE_FAILED = 3
    }
}
