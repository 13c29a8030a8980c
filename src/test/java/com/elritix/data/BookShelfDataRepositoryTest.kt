package com.elritix.data

import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookShelfItem
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bookshelf job against the backend stand-in: a book added to the default library is on the
 * shelf that Room reads back, and a cloud sync keeps what it sent.
 */
@RunWith(RobolectricTestRunner::class)
class BookShelfDataRepositoryTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun addedBookIsOnTheShelfAndASyncKeepsIt() {
        val store = RepositoryInjector.store
        val repository = RepositoryInjector.getBookShelfRepository()
        try {
            assertTrue(repository.addToDefaultLibrary(101).blockingAwait(10, TimeUnit.SECONDS))
            val shelf = repository.getBookShelf().blockingFirst() as List<*>
            val book = (shelf.single() as BookShelfItem).bookInfo
            assertEquals(101, book.bookId)
            assertEquals("The Lantern Road", book.bookName)
            assertEquals(1f, book.order)

            // The push runs Room queries, so off the main thread.
            assertTrue(repository.pushCloudBookShelfAllWithResponse(null).subscribeOn(Schedulers.io())
                .blockingAwait(10, TimeUnit.SECONDS))
            val cloud = store.network.api.pullBookshelf(0, "").blockingGet().string()
            assertTrue(cloud, cloud.contains("\"tid\":\"101\"") && cloud.contains("\"order\":1,"))
            assertTrue(repository.pullCloudBookShelfAllWithResponse(0, null).subscribeOn(Schedulers.io())
                .blockingAwait(10, TimeUnit.SECONDS))
            val synced = (repository.getBookShelf().blockingFirst() as List<*>).map { (it as BookShelfItem).bookInfo }
            assertEquals(listOf(book), synced)
        } finally {
            store.disposables.dispose()
            store.database.holder.database.close()
        }
    }
}
