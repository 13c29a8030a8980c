package group.deny.app.data.worker

import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.DownloadRecord
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Puts the app's background work on [RepositoryInjector.workManager]: the chapter downloads of a
 * book, one unique work per book, which [ChapterDownloadWorker] runs.
 */
object WorkerScheduler {
    /** The progress (0 to 1) that a running download reports. */
    const val KEY_DOWNLOAD_PROGRESS = "download_progress"

    /** The unique name of [bookId]'s download. */
    @JvmStatic
    fun downloadName(bookId: Int) = "chapter_download_$bookId"

    /**
     * Downloads the chapters of [bookId] from [beginChapterId] (from its first chapter for 0), at
     * most [count] of them (all for 0); a download of the book that is under way goes on.
     */
    @JvmStatic
    @JvmOverloads
    fun scheduleDownload(bookId: Int, bookName: String, beginChapterId: Int = 0, count: Int = 0) {
        val workManager = RepositoryInjector.workManager ?: return
        val request = OneTimeWorkRequest.Builder(ChapterDownloadWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putInt(ChapterDownloadWorker.KEY_BOOK_ID, bookId)
                    .putString(ChapterDownloadWorker.KEY_BOOK_NAME, bookName)
                    .putInt(ChapterDownloadWorker.KEY_BEGIN_CHAPTER_ID, beginChapterId)
                    .putInt(ChapterDownloadWorker.KEY_COUNT, count)
                    .build()
            )
            .addTag(ChapterDownloadWorker.TAG)
            .build()
        workManager.enqueueUniqueWork(downloadName(bookId), ExistingWorkPolicy.KEEP, request)
    }

    /** The state of [bookId]'s download, as the reader watches it. */
    @JvmStatic
    fun downloadInfos(bookId: Int): LiveData<List<WorkInfo>>? =
        RepositoryInjector.workManager?.getWorkInfosForUniqueWorkLiveData(downloadName(bookId))

    /**
     * Schedules the work that is due: the user's downloads that did not finish (the app stopped,
     * or the network went away) run again over the chapters they were given.
     */
    @JvmStatic
    fun schedule() {
        if (RepositoryInjector.workManager == null || !RepositoryInjector.initialized) return
        Completable.fromAction {
            val store = RepositoryInjector.store
            store.database.holder.database.getDownloadDao().getTasks(store.getUserId())
                .filterIsInstance<DownloadRecord>()
                .filter { it.downloadState == ChapterDownloadWorker.STATE_DOWNLOADING }
                .forEach { scheduleDownload(it.bookId, it.bookName, it.chapterId, it.downloadedChapterNum + it.downloadingChapterNum) }
        }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }
}
