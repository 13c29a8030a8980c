package com.elritix.data

import com.norvivan.nsreader.injection.RepositoryInjector
import entity.BookShelfItem
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The bookshelf job against the backend stand-in: a book added to the default library is on the
 * shelf that Room reads back, and a pull brings back the shelf that the last push sent.
 */
@RunWith(RobolectricTestRunner::class)
class BookShelfDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun addedBookIsOnTheShelfAndAPullBringsBackWhatWasPushed() {
        val store = RepositoryInjector.store
        val repository = RepositoryInjector.getBookShelfRepository()
        fun shelf() = (repository.getBookShelf().blockingFirst() as List<*>).map { (it as BookShelfItem).bookInfo }
        signIn()
        assertTrue(repository.addToDefaultLibrary(101).blockingAwait(10, TimeUnit.SECONDS))
        val book = shelf().single()
        assertEquals(101, book.bookId)
        assertEquals("The Lantern Road", book.bookName)
        assertEquals(1f, book.order)
        assertTrue(repository.addToDefaultLibrary(103).blockingAwait(10, TimeUnit.SECONDS))
        assertEquals(listOf(103, 101), shelf().map { it.bookId })

        // The reader takes 103 off on this device and pushes the shelf; then the device loses it.
        // Room's writes and the push's queries run off the main thread.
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
    }
}
