package com.elritix.data.useraction

import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user-action dialogs through UserActionDialogDataRepository over its store, against the
 * backend stand-in and the main database.
 */
@RunWith(RobolectricTestRunner::class)
class UserActionDialogDataRepositoryTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun pageDialogsComeFromTheBackendAndARecordedShowTimeIsReadBack() {
        val repository = RepositoryInjector.getUserActionRepository()

        val dialogs = repository.getPageData("home").blockingGet()
        assertEquals(setOf("new_reader_gift"), dialogs.keys)
        assertEquals(listOf("The Lantern Road"), dialogs.getValue("new_reader_gift").books.map { it.name })

        val showTimes = repository.getPageShowTime(1).test()
        showTimes.awaitCount(1)
        assertEquals(0, showTimes.values().first().time)
        val before = (System.currentTimeMillis() / 1000).toInt()
        // Room writes off the main thread.
        val worker = Executors.newSingleThreadExecutor()
        worker.submit { repository.recordPageShowTime(1) }.get()
        worker.shutdown()
        val deadline = System.currentTimeMillis() + 10_000
        while (showTimes.values().last().time == 0 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(showTimes.values().last().time >= before)
        showTimes.dispose()
    }
}
