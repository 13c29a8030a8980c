package com.elritix.data

import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookShelfItem
import io.reactivex.Completable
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
 * shelf that Room reads back, and a pull brings back the shelf that the last push sent.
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
    fun addedBookIsOnTheShelfAndAPullBringsBackWhatWasPushed() {
        val store = RepositoryInjector.store
        val repository = RepositoryInjector.getBookShelfRepository()
        fun shelf() = (repository.getBookShelf().blockingFirst() as List<*>).map { (it as BookShelfItem).bookInfo }
        // Room's writes and the push's queries run off the main thread.
        fun offMain(action: () -> Unit) = assertTrue(Completable.fromAction(action).subscribeOn(Schedulers.io())
            .blockingAwait(10, TimeUnit.SECONDS))
        try {
            signIn()
            assertTrue(repository.addToDefaultLibrary(101).blockingAwait(10, TimeUnit.SECONDS))
            val book = shelf().single()
            assertEquals(101, book.bookId)
            assertEquals("The Lantern Road", book.bookName)
            assertEquals(1f, book.order)
            assertTrue(repository.addToDefaultLibrary(103).blockingAwait(10, TimeUnit.SECONDS))
            assertEquals(listOf(103, 101), shelf().map { it.bookId })

            // The reader takes 103 off on this device and pushes the shelf; then the device loses it.
            offMain { repository.deleteBooks(setOf(103)) }
            assertTrue(repository.pushCloudBookShelfAllWithResponse(null).subscribeOn(Schedulers.io())
                .blockingAwait(10, TimeUnit.SECONDS))
            offMain { repository.deleteBooks(setOf(101)) }
            assertEquals(emptyList<Any>(), shelf())

            assertTrue(repository.pullCloudBookShelfAllWithResponse(0, null).subscribeOn(Schedulers.io())
                .blockingAwait(10, TimeUnit.SECONDS))
            val pulled = shelf().single()
            assertEquals(listOf(101, store.getUserId()), listOf(pulled.bookId, pulled.userId))
            assertEquals("The Lantern Road", pulled.bookName)
        } finally {
            store.disposables.dispose()
            store.database.holder.database.close()
        }
    }
}
