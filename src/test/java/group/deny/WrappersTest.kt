package group.deny

import android.os.Bundle
import app.platform.PlatformFactory
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.platform_api.PaymentListener
import group.deny.platform_api.PurchaseRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform wrappers that analytics and payment rest on: the payment that PlatformFactory hands
 * out for the build's flavour, and the Firebase events that carry logic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WrappersTest.RecordingFirebaseAnalytics::class])
class WrappersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** Keeps what FirebaseAnalytics.logEvent receives instead of sending it. */
    @Implements(FirebaseAnalytics::class)
    class RecordingFirebaseAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            events += name to params
        }

        companion object {
            val events = mutableListOf<Pair<String, Bundle?>>()
        }
    }

    @Test
    fun factoryHandsOutTheGooglePlayPayment() {
        val listener = object : PaymentListener {
            override fun onInAppPurchasesQueried(purchases: List<PurchaseRecord>) = Unit
            override fun onSubscriptionsQueried(purchases: List<PurchaseRecord>) = Unit
        }
        val payments = PlatformFactory.createPaymentsByPlatform(context, listener, listOf("paypal", "googleplay"))
        // Only the platforms that it has a payment for are handed out.
        assertEquals(listOf("googleplay"), payments.keys.toList())
    }

    @Test
    fun purchaseAndShareEventsCarryTheirKeys() {
        RecordingFirebaseAnalytics.events.clear()
        val tracker = PlatformFactory.createDefaultPlatform(context)
        tracker.purchase(4_990_000L, "USD") // micros
        tracker.share("")
        tracker.share("reader")

        val (purchase, emptyShare, share) = RecordingFirebaseAnalytics.events
        assertEquals("purchase", purchase.first)
        assertEquals(4.99, purchase.second!!.getDouble("value"), 0.0)
        assertEquals("USD", purchase.second!!.getString("currency"))
        // An empty position sends no parameters at all.
        assertEquals("share", emptyShare.first)
        assertNull(emptyShare.second)
        assertEquals("share", share.first)
        assertEquals("reader", share.second!!.getString("position"))
    }
}
