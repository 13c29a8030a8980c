package com.elritix.data.search

import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search job through SearchDataRepository over the search store, as RepositoryInjector builds
 * it, against the backend stand-in and the search database.
 */
@RunWith(RobolectricTestRunner::class)
class SearchDataRepositoryTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun keywordFindsTheSeededBooksAndTheHistoryKeepsTheNewestFirst() {
        val repository = RepositoryInjector.getSearchRepository()

        val (total, books) = repository.searchBook("lantern", 0, null, null, null, null, true, null, null, null)
            .blockingGet()
        assertEquals(2, total)
        assertEquals(listOf("The Lantern Road", "Tea at the Lantern Inn"), books.map { it.name })
        assertEquals(listOf("lantern"), repository.searchHotBook().blockingGet().first)

        // Room writes off the main thread.
        val worker = Executors.newSingleThreadExecutor()
        worker.submit {
            repository.saveSearchHistory("lantern")
            repository.saveSearchHistory("salt")
            repository.saveSearchHistory("lantern")
        }.get()
        assertEquals(listOf("lantern", "salt"), repository.getSearchHistory(null).blockingFirst())
        worker.submit { repository.deleteSearchHistory("salt") }.get()
        worker.shutdown()
        assertEquals(listOf("lantern"), repository.getSearchHistory(null).blockingFirst())
    }
}
