package app.database

import app.search2.SearchDatabaseHolder
import commententity.CommentLike
import entity.ChapterRecord
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The comment and search databases open through their holders, pass schema validation, and keep what
 * their DAOs write. Room forbids queries on the main thread, so the calls run on a worker.
 */
@RunWith(RobolectricTestRunner::class)
class SecondaryDatabasesTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun commentLikeAndSearchKeywordsRoundTrip() {
        val comments = DatabaseHolder(context).database
        val search = SearchDatabaseHolder(context).database
        val worker = Executors.newSingleThreadExecutor()
        try {
            worker.submit {
                comments.commentDao().insert(CommentLike(5, true))
                assertEquals(CommentLike(5, true), comments.commentDao().findById(5))

                val history = search.searchHistoryDao()
                history.insert(ChapterRecord("dragon", null))
                history.insert(ChapterRecord("moon", null))
                history.insert(ChapterRecord("dragon", null)) // searched again: one row, now newest
                assertEquals(listOf("dragon", "moon"), history.queryById(5).blockingFirst())
                history.storeKey("moon") // delete from search_history where keyword = ?
                assertEquals(listOf("dragon"), history.queryById(5).blockingFirst())
            }.get()
        } catch (e: ExecutionException) {
            throw e.cause!!
        } finally {
            worker.shutdown()
            comments.close()
            search.close()
        }
    }
}
