/*
 * Drives UserActionDialogDataRepository from RepositoryInjector. Page dialogs come from
 * BackendStandIn as a map keyed by dialog name. A page's show time is read as a stream: it starts
 * at 0, moves after recordPageShowTime, and is read back by a fresh subscription.
 */
package com.elritix.data.useraction

import com.elritix.data.StandInRule
import com.elritix.data.offMain
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user-action dialogs through UserActionDialogDataRepository over its store, against the
 * backend stand-in and the main database.
 */
@RunWith(RobolectricTestRunner::class)
class UserActionDialogDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun pageDialogsComeFromTheBackendAndARecordedShowTimeIsReadBack() {
        val repository = RepositoryInjector.getUserActionRepository()

        val dialogs = repository.getPageData("home").blockingGet()
        // The home page has exactly one dialog, new_reader_gift, and it lists one book.
        assertEquals(setOf("new_reader_gift"), dialogs.keys)
        assertEquals(listOf("The Lantern Road"), dialogs.getValue("new_reader_gift").books.map { it.name })

        val showTimes = repository.getPageShowTime(1).test()
        showTimes.awaitCount(1)
        // A page that was never shown reads time 0.
        assertEquals(0, showTimes.values().first().time)
        // Taken in seconds, not milliseconds, because the recorded show time is compared against
        // it with >=.
        val before = (System.currentTimeMillis() / 1000).toInt()
        // Room writes off the main thread.
        offMain { repository.recordPageShowTime(1) }
        val deadline = System.currentTimeMillis() + 10_000
        // The recorded time reaches the open stream asynchronously, so its last value is polled
        // every 20 ms for at most 10 s.
        while (showTimes.values().last().time == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(showTimes.values().last().time >= before)
        showTimes.dispose()
        // A later check (each resume's) reads the recorded show time, not a zero in its place.
        assertTrue(repository.getPageShowTime(1).blockingFirst().time >= before)
    }
}
