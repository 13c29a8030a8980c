package com.elritix.data.comment

import com.elritix.data.StandInRule
import com.elritix.data.offMain
import com.elritix.data.signIn
import com.norvivan.nsreader.injection.RepositoryInjector
import commententity.CommentLike
import java.util.concurrent.ExecutionException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A book's comments through the repository as the program builds it, against the backend stand-in:
 * a posted comment is listed first, and a like is kept in the comment database and shown on the list.
 * Room forbids queries on the main thread, so the calls run on a worker.
 */
@RunWith(RobolectricTestRunner::class)
class CommentDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @After
    fun closeCommentStore() {
        val database = RepositoryInjector.commentStore.database.database
        // An open still running on another thread finishes first: closing during it deadlocks Room.
        database.openHelper.writableDatabase
        database.close()
    }

    @Test
    fun postedCommentIsListedAndItsLikeToggles() {
        val store = RepositoryInjector.commentStore
        val repository = RepositoryInjector.getCommentRepository()
        signIn()
        try {
            offMain {
                assertEquals(listOf(2, 1), repository.getComments(101, null, null, null).blockingGet().data.map { it.commentId })

                val posted = repository.sendComments(101, "A fine ending.", 5, 0, 0).blockingGet()
                assertEquals(0, posted.code)
                val id = posted.data!!.commentId.toInt()
                val first = repository.getComments(101, null, null, null).blockingGet().data.first()
                assertEquals(id, first.commentId)
                assertEquals("A fine ending.", first.commentContent)
                assertFalse(first.isVoted)

                repository.submitCommentLike(id, true).blockingGet()
                assertEquals(CommentLike(id, true), store.database.database.commentDao().findById(id))
                val liked = repository.getComments(101, null, null, null).blockingGet().data.first()
                assertTrue(liked.isVoted)
                assertEquals(1, liked.voteNum)

                repository.submitCommentLike(id, false).blockingGet()
                val unliked = repository.getComments(101, null, null, null).blockingGet().data.first()
                assertFalse(unliked.isVoted)
                assertEquals(0, unliked.voteNum)
            }
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }
}
