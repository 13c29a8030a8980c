package com.elritix.data.search

import com.elritix.data.StandInRule
import com.elritix.data.offMain
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The search job through SearchDataRepository over the search store, as RepositoryInjector builds
 * it, against the backend stand-in and the search database.
 */
@RunWith(RobolectricTestRunner::class)
class SearchDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun keywordFindsTheSeededBooksAndTheHistoryKeepsTheNewestFirst() {
        val repository = RepositoryInjector.getSearchRepository()

        val (total, books) = repository.searchBook("lantern", 0, null, null, null, null, true, null, null, null)
            .blockingGet()
        assertEquals(2, total)
        assertEquals(listOf("The Lantern Road", "Tea at the Lantern Inn"), books.map { it.name })
        assertEquals(listOf("lantern"), repository.searchHotBook().blockingGet().first)

        // Room writes off the main thread.
        offMain {
            repository.saveSearchHistory("lantern")
            repository.saveSearchHistory("salt")
            repository.saveSearchHistory("lantern")
        }
        assertEquals(listOf("lantern", "salt"), repository.getSearchHistory(null).blockingFirst())
        offMain { repository.deleteSearchHistory("salt") }
        assertEquals(listOf("lantern"), repository.getSearchHistory(null).blockingFirst())
    }
}
