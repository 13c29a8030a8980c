package com.elritix.data

import app.model2.Message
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
            assertEquals(Message(0, "", "Thanks, your report was sent"), answer)
        } finally {
            store.disposables.dispose()
            store.database.holder.database.close()
        }
    }
}
