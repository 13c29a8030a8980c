package group.deny.app.data.worker

import android.os.Looper
import androidx.work.WorkInfo
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.signIn
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.DownloadRecord
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A book's chapter download, scheduled through WorkerScheduler and run by the application's
 * WorkManager against the backend stand-in: the locked chapter is bought from the coins, and the
 * download table follows the progress.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterDownloadTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() = standIn.start()

    @After
    fun stop() {
        val store = RepositoryInjector.store
        store.disposables.dispose()
        store.database.holder.database.close()
        standIn.stop()
    }

    /** The state of book [bookId]'s download once it has finished (or after ten seconds). */
    private fun finished(bookId: Int): WorkInfo {
        val workManager = RepositoryInjector.workManager!!
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val info = workManager.getWorkInfosForUniqueWork(WorkerScheduler.downloadName(bookId)).get().single()
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            // WorkManager starts each worker from the main thread.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun task(bookId: Int): DownloadRecord? = Executors.newSingleThreadExecutor().submit<DownloadRecord?> {
        RepositoryInjector.store.database.holder.database.getDownloadDao()
            .findTask(bookId, RepositoryInjector.store.getUserId())
    }.get()

    @Test
    fun aBooksChaptersAreDownloadedAndItsLockedChapterBought() {
        signIn()
        WorkerScheduler.scheduleDownload(101, "The Lantern Road")
        assertEquals(WorkInfo.State.SUCCEEDED, finished(101).state)
        val task = task(101)!!
        assertEquals(3, task.downloadedChapterNum)
        assertEquals(ChapterDownloadWorker.STATE_DONE, task.downloadState)
        assertEquals(0, RepositoryInjector.store.network.api.getChapterDetail(101, 10103, 0, 0).blockingGet().code)
    }

    @Test
    fun nobodySignedInDownloadsNothing() {
        WorkerScheduler.scheduleDownload(101, "The Lantern Road", 10103)
        assertEquals(WorkInfo.State.FAILED, finished(101).state)
    }
}
