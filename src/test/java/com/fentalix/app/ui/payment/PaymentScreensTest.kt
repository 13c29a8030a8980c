package com.fentalix.app.ui.payment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.signIn
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.payment.premium.PremiumActivity
import com.fentalix.app.ui.subscribe.record.SubscribeRecordActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment area's screens as a user opens them, against the backend stand-in: the record of
 * unlocked chapters and the premium log.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {
    private val standIn = BackendStandIn.at(NetworkConfig.baseUrl)

    @Before
    fun start() {
        standIn.start()
        signIn()
    }

    @After
    fun stop() {
        val store = RepositoryInjector.store
        store.disposables.dispose()
        store.database.holder.database.close()
        standIn.stop()
    }

    /** Lets the main looper run until [done] holds, while the io requests come back. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun recordScreenListsABoughtChapterAndOpensItsBook() {
        // The reader unlocks the paid third chapter of book 101 by automatic subscription.
        assertEquals(0, RepositoryInjector.store.network.api.getChapterDetail(101, 10103, 1, 0).blockingGet().code)

        Robolectric.buildActivity(SubscribeRecordActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            idleUntil { list.childCount > 0 }
            val row = list.getChildAt(0)
            assertEquals("The Lantern Road", texts(row)[0])
            assertTrue(texts(row)[2].startsWith("1 chapters unlocked · 15 coins"))

            row.performClick()
            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals(BookDetailActivity::class.java.name, opened.component!!.className)
            assertEquals("101", opened.getStringExtra("book_id"))
        }
    }

    @Test
    fun recordScreenShowsTheErrorStateWhenTheRequestFails() {
        standIn.stop()
        Robolectric.buildActivity(SubscribeRecordActivity::class.java).setup().use { controller ->
            val status = controller.get().findViewById<StatusLayout>(R.id.contentPage_statusLayout)!!
            idleUntil { status.state == StatusLayout.State.ERROR }
            assertEquals(StatusLayout.State.ERROR, status.state)
            assertTrue(texts(status).contains(controller.get().getString(R.string.something_went_wrong)))
        }
    }

    @Test
    fun premiumScreenListsThePremiumLog() {
        Robolectric.buildActivity(PremiumActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            idleUntil { list.childCount > 1 }
            assertEquals(listOf("Reading reward", "25 premium, 20 left"), texts(list.getChildAt(0)).take(2))
        }
    }
}
