package com.fentalix.app.ui.payment

import com.elritix.data.allViews
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.signIn
import com.elritix.data.textsOf
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.payment.premium.PremiumActivity
import com.fentalix.app.ui.subscribe.record.SubscribeRecordActivity
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import group.deny.platform_api.PurchaseRecord
import group.deny.platform_google.payment.GooglePlayPayment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The payment area's screens as a user opens them, against the backend stand-in: the record of
 * unlocked chapters, the premium log, the top-up page and the reader's quick-pay dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PaymentScreensTest {
    @get:Rule
    val rule = StandInRule()
    private val standIn get() = rule.standIn

    @Before
    fun start() {
        // Every screen here needs a user, so all tests start signed in.
        signIn()
    }

    @After
    fun stop() {
        // Resets the store's answer to no purchase record, so one test's Play answer never carries
        // over into the next test.
        GooglePlayPayment.answer = { _, _ -> null }
    }

    @Test
    fun recordScreenListsABoughtChapterAndOpensItsBook() {
        // The reader unlocks the paid third chapter of book 101 by automatic subscription.
        assertEquals(0, RepositoryInjector.store.network.api.getChapterDetail(101, 10103, 1, 0).blockingGet().code)

        Robolectric.buildActivity(SubscribeRecordActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            idleUntil { list.childCount > 0 }
            val row = list.getChildAt(0)
            assertEquals("The Lantern Road", textsOf(row)[0])
            // The third text starts with the count and the price, and what follows them is not
            // checked.
            assertTrue(textsOf(row)[2].startsWith("1 chapters unlocked · 15 coins"))

            row.performClick()
            val opened = shadowOf(controller.get()).nextStartedActivity
            assertEquals(BookDetailActivity::class.java.name, opened.component!!.className)
            // The row opens the bought book's detail, passing the book id as a string extra.
            assertEquals("101", opened.getStringExtra("book_id"))
        }
    }

    @Test
    fun recordScreenShowsTheErrorStateWhenTheRequestFails() {
        // Stopping frees the port, so the record request fails to connect.
        standIn.stop()
        Robolectric.buildActivity(SubscribeRecordActivity::class.java).setup().use { controller ->
            val status = controller.get().findViewById<StatusLayout>(R.id.contentPage_statusLayout)!!
            idleUntil { status.state == StatusLayout.State.ERROR }
            assertEquals(StatusLayout.State.ERROR, status.state)
            assertTrue(textsOf(status).contains(controller.get().getString(R.string.something_went_wrong)))

            // A pull to refresh that fails as well stops its spinner.
            val refresh = controller.get().findViewById<SwipeRefreshLayout>(R.id.recyclerScreen_refreshLayout)!!
            // The spinner is turned on first, so its later stop shows that the failed refresh has
            // ended.
            refresh.isRefreshing = true
            // The refresh listener is read from SwipeRefreshLayout's private field and called as a
            // pull would call it.
            val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            idleUntil { !refresh.isRefreshing }
            assertFalse(refresh.isRefreshing)
            assertEquals(StatusLayout.State.ERROR, status.state)
        }
    }

    @Test
    fun premiumScreenListsThePremiumLog() {
        Robolectric.buildActivity(PremiumActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            // More than one row means the first row is a loaded log entry.
            idleUntil { list.childCount > 1 }
            // Only the first two texts are compared, because the row holds more.
            assertEquals(listOf("Reading reward", "25 premium, 20 left"), textsOf(list.getChildAt(0)).take(2))
        }
    }

    /** The orders that the purchase repository keeps, read off the main thread as Room wants. */
    private fun keptOrders() = java.util.concurrent.Executors.newSingleThreadExecutor()
        .submit<List<app.model2.PaymentOrder>> { RepositoryInjector.getPurchaseRepository().listAllPurchases() }.get()

    /** The id of the order kept for [sku] through Google Play within the last day, "" for none. */
    private fun keptOrderId(sku: String) = java.util.concurrent.Executors.newSingleThreadExecutor()
        .submit<String> { RepositoryInjector.getPurchaseRepository().getAccountToken(sku, "googleplay") }.get()

    /** Opens the top-up page, waits for its packs and chooses the pack [name]. */
    private fun choosePack(name: String, check: (PaymentActivity) -> Unit) =
        Robolectric.buildActivity(PaymentActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            // Polls until some row shows the pack's name, which also means the list has bound.
            idleUntil { (0 until list.childCount).any { name in textsOf(list.getChildAt(it)) } }
            rowWith(list, name).performClick()
            // check runs inside use, while the activity is still open.
            check(controller.get())
        }

    /** The rows of [list] whose texts contain [text]. */
    private fun rowWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsOf(it) }

    @Test
    fun topUpListsChannelsAndPacksAndAChosenPackIsAnUnpaidOrder() {
        Robolectric.buildActivity(PaymentActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            idleUntil { (0 until list.childCount).any { "500 Coins" in textsOf(list.getChildAt(it)) } }
            val shown = (0 until list.childCount).flatMap { textsOf(list.getChildAt(it)) }
            assertTrue(shown.containsAll(listOf("Google Play", "PayPal", "100 Coins", "USD 4.99")))

            // Choosing a pack creates its order, which the store then answers unpaid.
            rowWith(list, "500 Coins").performClick()
            // The unpaid answer comes back asynchronously as a toast.
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(controller.get().getString(R.string.payment_unpaid), ShadowToast.getTextOfLatestToast())
            // The unpaid order stays kept for the pack, as a purchase of it would need.
            assertTrue(keptOrderId("coins_500").startsWith("ORD"))
        }
    }

    @Test
    fun topUpShowsTheErrorStateWhenTheListCannotBeFetched() {
        standIn.stop()
        Robolectric.buildActivity(PaymentActivity::class.java).setup().use { controller ->
            val status = controller.get().findViewById<StatusLayout>(R.id.contentPage_statusLayout)!!
            idleUntil { status.state == StatusLayout.State.ERROR }
            assertEquals(StatusLayout.State.ERROR, status.state)
        }
    }

    @Test
    fun aPurchaseThatPlayTookIsVerifiedAndTheCoinsArrive() {
        // The balance before the purchase, which must grow by 500: 100 coins would have to become
        // 600.
        val coins = RepositoryInjector.store.userInfo!!.coin
        // Play takes the payment of the order: the test's own purchase through the stand-in.
        GooglePlayPayment.answer = { sku, orderId -> PurchaseRecord(sku, standIn.payOnPlay(orderId), orderId, false) }
        choosePack("500 Coins") {
            // The balance is re-read and the toast shown on separate hops: wait for both.
            idleUntil { RepositoryInjector.store.userInfo!!.coin == coins + 500 && ShadowToast.getTextOfLatestToast() != null }
            assertEquals(coins + 500, RepositoryInjector.store.userInfo!!.coin)
            assertEquals("Top-up succeeded", ShadowToast.getTextOfLatestToast())
            // Once verified, the order is no longer kept.
            assertTrue(keptOrders().isEmpty())
        }
        // The pack's premium is granted with its row in the premium log.
        Robolectric.buildActivity(PremiumActivity::class.java).setup().use { controller ->
            val list = controller.get().findViewById<RecyclerView>(R.id.recyclerScreen_recyclerView)!!
            // More than two rows means the new bonus row has arrived above the older entries.
            idleUntil { list.childCount > 2 }
            // The newest entry comes first: the bonus that came with 500 Coins.
            assertEquals(listOf("Bonus with 500 Coins", "80 premium, 80 left"), textsOf(list.getChildAt(0)).take(2))
        }
    }

    @Test
    fun aPurchaseThatPlayDidNotTakeIsRefusedAndStaysPending() {
        val coins = RepositoryInjector.store.userInfo!!.coin
        GooglePlayPayment.answer = { sku, orderId -> PurchaseRecord(sku, "forged-token", orderId, false) }
        choosePack("100 Coins") {
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("The purchase could not be verified", ShadowToast.getTextOfLatestToast())
            // A refused purchase adds no coins.
            assertEquals(coins, RepositoryInjector.store.userInfo!!.coin)
            // The order stays kept with the refused token in extra, so it is still pending.
            assertEquals("forged-token", keptOrders().single().extra)
        }
    }

    /** Opens the quick-pay dialog over the reader of book 101, as the reader's pay button does, and waits for its packs. */
    private fun openQuickPay(check: (android.app.Activity, () -> View) -> Unit) {
        // ReaderActivity.intent opens book 101 in the reader.
        val intent = com.fentalix.app.ui.reader.ReaderActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), 101, 10101)
        Robolectric.buildActivity(com.fentalix.app.ui.reader.ReaderActivity::class.java, intent).setup().use { controller ->
            val reader = controller.get().supportFragmentManager.fragments.first { it is com.fentalix.app.ui.reader.ReaderFragment }
            val dialog = com.fentalix.app.ui.payment.dialog.PaymentDialogFragment.newInstance("101", "reader")
            dialog.show(reader.childFragmentManager, "PaymentDialogFragment")
            // show() only commits: the fragment manager makes the dialog on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            // A function, so each call reads the dialog's current window.
            val root = { dialog.requireDialog().window!!.decorView }
            // Waits for the 500 Coins item to bind inside the dialog.
            idleUntil { allViews(root()).any { it is com.fentalix.app.ui.payment.epoxy_models.PaymentSkuDialogItem && "500 Coins" in textsOf(it) } }
            check(controller.get(), root)
        }
    }

    @Test
    fun quickPayInTheReaderChoosesAPackAndItsUnpaidOrderIsDropped() = openQuickPay { activity, root ->
        allViews(root()).first { it is com.fentalix.app.ui.payment.epoxy_models.PaymentSkuDialogItem && "500 Coins" in textsOf(it) }.performClick()
        // Choosing the pack updates the buy button with the pack's price.
        idleUntil { allViews(root()).any { it.id == R.id.payment_dialog_buy && "Buy for USD 4.99" in textsOf(it) } }
        allViews(root()).first { it.id == R.id.payment_dialog_buy }.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // With the default answer the store returns no purchase, which shows as unpaid.
        assertEquals(activity.getString(R.string.payment_unpaid), ShadowToast.getTextOfLatestToast())
        // The quick-pay dialog drops its unpaid order, so no id stays kept for the pack, unlike on
        // the top-up page.
        idleUntil { keptOrderId("coins_500").isEmpty() }
        assertEquals("", keptOrderId("coins_500"))
    }

    @Test
    fun quickPaySaysWhyAnotherChannelsPacksCouldNotBeLoaded() = openQuickPay { _, root ->
        standIn.stop()
        // The channel entry is the clickable view that shows the other channel's name.
        allViews(root()).first { it.hasOnClickListeners() && "PayPal" in textsOf(it) }.performClick()
        // A function that finds the message view again on each poll.
        val message = { root().findViewById<TextView>(R.id.payment_dialog_message)!! }
        idleUntil { message().visibility == View.VISIBLE }
        // The request's failure, not the empty list's text.
        assertTrue(message().text.startsWith("Failed to connect"))
    }
}
