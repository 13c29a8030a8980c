/*
 * Exercises RecommendDataRepository against BackendStandIn. One test fetches a recommendation,
 * subscribes again to get the cached copy, runs initBookLibrary and reads the merged books back
 * through the book DAO. The other reads the end page's books one page at a time. start() moves
 * Robolectric's clock to real time before any repository call reads it.
 */
package com.elritix.data

import android.os.SystemClock
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The recommend lists through RecommendDataRepository as RepositoryInjector builds it, against the
 * backend stand-in: an app page's recommendation kept in the cache and the end page's books.
 */
@RunWith(RobolectricTestRunner::class)
class RecommendDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()
    private lateinit var store: CoreStore
    private lateinit var repository: RecommendDataRepository

    @Before
    fun start() {
        // Android's DateUtils reads Robolectric's clock, which starts in 1970: set it to the real time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        store = RepositoryInjector.store
        repository = RepositoryInjector.getRecommendRepository()
    }

    @Test
    fun recommendationIsServedThenReadBackFromTheCache() {
        // The first subscriber reaches the server. The ids must come as [103, 101], in that order,
        // not sorted.
        val fetched = repository.getRecommendWithCache("bookshelf", null, 2).test()
        fetched.awaitTerminalEvent(10, TimeUnit.SECONDS)
        val model = fetched.values().single()
        assertEquals(listOf(103, 101), model.books.map { it.id })

        // Fresh and not empty, the cached copy is all the second subscriber gets.
        val cached = repository.getRecommendWithCache("bookshelf", null, 2).test()
        cached.awaitTerminalEvent(10, TimeUnit.SECONDS)
        // Model equality covers every field, so the cached copy must keep all of them, not just
        // the book ids.
        assertEquals(listOf(model), cached.values())

        // The start-up recommendation is merged into the book table.
        assertTrue(repository.initBookLibrary().subscribeOn(Schedulers.io()).blockingAwait(10, TimeUnit.SECONDS))
        val saved = offMain {
            store.database.holder.database.getBookDao().getBooks(intArrayOf(101, 102, 103)).map { it.name }
        }
        // Comparing sets ignores the order in which getBooks returns the rows.
        assertEquals(setOf("The Lantern Road", "Salt and Circuit", "Tea at the Lantern Inn"), saved.toSet())
    }

    @Test
    fun endPageBooksComeOnePerPage() {
        // Page 0 gives one book, with totalRows 2 and a single chapter 10301. Page 1 then gives
        // the other of the two books.
        val first = repository.getEndPageBooks(101, 0, 5, 1).blockingGet()
        assertEquals("Tea at the Lantern Inn", first.name)
        assertEquals(2, first.totalRows)
        assertEquals(10301, first.chapters.single().id)
        assertEquals("Salt and Circuit", repository.getEndPageBooks(101, 1, 5, 1).blockingGet().name)
    }
}
