package com.elritix.data

import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The book report screen's job through BookReportDataRepository against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookReportDataRepositoryTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun reportOfABookIsSentAndAnswered() {
        val store = RepositoryInjector.store
        try {
            val answer = RepositoryInjector.getBookReportRepository().getBookDetail(101, "violence").blockingGet()
            // The screen reads a sent report from the Message's code 0 and its empty desc.
            assertEquals(listOf(0, ""), listOf(answer.code, answer.desc))
        } finally {
            store.disposables.dispose()
            // An open that the start began on an io thread finishes first: closing during it deadlocks Room.
            store.database.holder.database.openHelper.writableDatabase
            store.database.holder.database.close()
        }
    }
}
