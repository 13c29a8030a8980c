package com.fentalix.app.ui.comment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.signIn
import com.fentalix.app.R
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The comment screen as its intent opens it for a book of the stand-in: its comments are listed,
 * a like counts and stays after a reload, and a request that fails shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommentScreenTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @After
    fun stop() {
        standIn.stop()
        RepositoryInjector.store.disposables.dispose()
        RepositoryInjector.store.database.holder.database.close()
        RepositoryInjector.commentStore.database.database.close()
    }

    @Test
    fun listsTheBooksCommentsAndLikesOne() {
        standIn.start()
        signIn()
        val screen = open("101")
        val list = screen.view!!.findViewById<RecyclerView>(R.id.toolbarList2_recyclerView)!!
        idleUntil { screen.adapter.data.size == 2 }
        assertEquals(listOf("Waiting for the border chapter!", "The lamp scenes are lovely."),
            screen.adapter.data.map { it.commentContent })

        like(list).performClick()
        idleUntil { like(list).text == "1" && like(list).isSelected }

        val again = open("101")
        idleUntil { again.adapter.data.size == 2 }
        assertTrue(again.adapter.data[0].isVoted)
        assertEquals(1, again.adapter.data[0].voteNum)
    }

    @Test
    fun failedRequestShowsTheErrorState() {
        // The stand-in has stopped, so the list request is refused.
        standIn.start()
        standIn.stop()
        val screen = open("101")
        val status = screen.view!!.findViewById<StatusLayout>(R.id.toolbarList2_statusLayout)!!
        idleUntil { status.state == StatusLayout.State.ERROR }
        assertTrue(screen.adapter.data.isEmpty())
    }

    private fun open(bookId: String): CommentFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommentActivity::class.java).putExtra("book_id", bookId)
        val activity = Robolectric.buildActivity(CommentActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as CommentFragment
    }

    private fun like(list: RecyclerView): TextView =
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.comment_like)!!

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
