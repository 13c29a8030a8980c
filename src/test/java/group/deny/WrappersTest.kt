package group.deny

import android.os.Bundle
import app.platform.PlatformFactory
import app.push.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.app.analytics.AnalyticsConfig
import group.deny.platform_api.PaymentListener
import group.deny.platform_api.PurchaseRecord
import group.deny.platform_api.PushProvider
import group.deny.platform_google.GooglePushProvider
import group.deny.platform_google.payment.GooglePlayPayment
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthResult
import group.deny.snsauth.AuthType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The platform wrappers that sign-in, analytics, payment and push rest on: what AuthManager reports,
 * which flavour the start and PlatformFactory hand out, and the Firebase events that carry logic.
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
    fun signInOutcomeArrivesWithItsType() {
        val auth = AuthManager(context)
        val results = auth.results.test()
        auth.login(AuthType.AUTH_TYPE_LINE)
        val default = AuthManager.answer
        try {
            AuthManager.answer = { AuthResult.Success(it, "open-1", "tok", "Ann", "a.png") }
            auth.login(AuthType.AUTH_TYPE_GOOGLE)
        } finally {
            AuthManager.answer = default
        }
        results.assertValues(
            AuthResult.Cancelled(AuthType.AUTH_TYPE_LINE),
            AuthResult.Success(AuthType.AUTH_TYPE_GOOGLE, "open-1", "tok", "Ann", "a.png")
        )
    }

    @Test
    fun startAndFactoryHandOutTheGoogleFlavour() {
        // The Application's onCreate has registered push and set up analytics.
        assertTrue(PushProvider.client is GooglePushProvider)
        assertTrue(AnalyticsConfig.mAnalytics is AnalyticsTracker)

        val listener = object : PaymentListener {
            override fun onInAppPurchasesQueried(purchases: List<PurchaseRecord>) = Unit
            override fun onSubscriptionsQueried(purchases: List<PurchaseRecord>) = Unit
        }
        val payments = PlatformFactory.createPaymentsByPlatform(context, listener, listOf("googleplay"))
        assertEquals(listOf("googleplay"), payments.keys.toList())
        assertSame(listener, (payments.getValue("googleplay") as GooglePlayPayment).listener)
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
