package group.deny.app.data.worker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.fentalix.app.R
import com.fentalix.app.ui.download.ChapterDownloadActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkInfo
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.offMain
import com.elritix.data.signIn
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.DownloadRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A book's chapter download from the download screen that the reader opens, scheduled through
 * WorkerScheduler and run by the application's WorkManager against the backend stand-in: the locked
 * chapter is bought from the coins, and the download table follows the progress; a download that the
 * app left unfinished runs again over its own chapters.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterDownloadTest {
    @get:Rule
    val rule = StandInRule()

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

    private fun task(bookId: Int): DownloadRecord? = offMain {
        RepositoryInjector.store.database.holder.database.getDownloadDao()
            .findTask(bookId, RepositoryInjector.store.getUserId())
    }

    @Test
    fun theDownloadScreenListsTheChaptersAndDownloadsThemBuyingTheLockedOne() {
        signIn()
        // As the reader opens it over the locked third chapter of book 101.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterDownloadActivity::class.java)
            .putExtra("book_id", 101).putExtra("begin_chapter_id", 10102 as Int?).putExtra("book_name", "The Lantern Road")
        Robolectric.buildActivity(ChapterDownloadActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val message = activity.requireViewById<TextView>(R.id.chapter_download_message)
            idleUntil(20_000) { message.text.isNotEmpty() }
            assertEquals("2 chapters · 15 coins", message.text.toString())
            activity.requireViewById<Button>(R.id.chapter_download_button).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, finished(101).state)
        val task = task(101)!!
        assertEquals(2, task.downloadedChapterNum)
        assertEquals(ChapterDownloadWorker.STATE_DONE, task.downloadState)
        // The locked chapter was bought: it now reads without subscribing.
        assertEquals(0, RepositoryInjector.store.network.api.getChapterDetail(101, 10103, 0, 0).blockingGet().code)
    }

    @Test
    fun anUnfinishedDownloadRunsAgainOverItsOwnChapters() {
        signIn()
        // The row that a one-chapter download of book 101 from its second chapter leaves when the app stops.
        offMain {
            RepositoryInjector.store.database.holder.database.getDownloadDao().saveTask(DownloadRecord(RepositoryInjector.store.getUserId(),
                101, "The Lantern Road", "", null, ChapterDownloadWorker.STATE_DOWNLOADING, 0, 10102, 0L, 1))
        }
        WorkerScheduler.schedule()
        idleUntil { RepositoryInjector.workManager!!.getWorkInfosForUniqueWork(WorkerScheduler.downloadName(101)).get().isNotEmpty() }
        assertEquals(WorkInfo.State.SUCCEEDED, finished(101).state)
        assertEquals(1, task(101)!!.downloadedChapterNum)
        // The locked third chapter was not bought.
        assertNotEquals(0, RepositoryInjector.store.network.api.getChapterDetail(101, 10103, 0, 0).blockingGet().code)
    }

    @Test
    fun nobodySignedInDownloadsNothing() {
        WorkerScheduler.scheduleDownload(101, "The Lantern Road", 10103)
        assertEquals(WorkInfo.State.FAILED, finished(101).state)
    }
}
