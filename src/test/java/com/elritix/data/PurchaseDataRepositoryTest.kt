/*
 * Drives PurchaseDataRepository against BackendStandIn and the Room database. One test creates an
 * order, then saves Play purchase records and compares the kept payment row before and after. The
 * other asks for an unknown product and checks both the server's error and that no row was
 * written. JUnit runs StandInRule's before() ahead of the @Before method, so the server is up when
 * start() takes the store.
 */
package com.elritix.data

import backend.BackendStandIn
import com.elritix.common.exception.ResolvedErrorException
import com.norvivan.nsreader.injection.RepositoryInjector
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The top-up page's purchase job through PurchaseDataRepository against the backend stand-in: the
 * purchase that Play reports for a kept order, and an order that the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()
    private lateinit var store: CoreStore
    private lateinit var repository: PurchaseDataRepository

    @Before
    fun start() {
        store = RepositoryInjector.store
        repository = RepositoryInjector.getPurchaseRepository()
    }

    /**
     * Looks the kept order up by sku on the "googleplay" channel, and yields null when there is
     * none. It runs in offMain because it is a Room query.
     */
    private fun keptOrder(skuId: String) =
        offMain { store.database.holder.database.getPaymentOrderDao().findValue(skuId, "googleplay") }

    @Test
    fun playsPurchaseOfAnOrderKeepsTheOrderAndAddsItsToken() {
        // signIn returns only once the network client carries the session token, so createOrder
        // goes out with it.
        signIn()
        val order = offMain {
            repository.createOrder("coins_500", "googleplay", 1, "101", "googleplay", "US", null, null).blockingGet()
        }
        val kept = keptOrder("coins_500")!!
        // Play's purchase of that order, with its signature, keeps the order whole and adds its token.
        offMain { repository.savePurchaseRecord("coins_500", "play-token", "googleplay", "play-signature") }
        // copy changes only purchaseToken, so savePurchaseRecord must leave every other column of
        // the kept row as createOrder wrote it.
        assertEquals(kept.copy(purchaseToken = "play-token"), keptOrder("coins_500"))
        // The account token for the sku and channel is the id of the order that createOrder
        // returned.
        assertEquals(order.id, offMain { repository.getAccountToken("coins_500", "googleplay") })
        // A purchase with no order is kept as a row of its own.
        offMain { repository.savePurchaseRecord("coins_100", "play-token-2", "googleplay", null) }
        assertEquals("play-token-2", keptOrder("coins_100")!!.purchaseToken)
    }

    @Test
    fun unknownProductIsTheServersErrorAndNoOrderIsKept() {
        val observer = offMain {
            // test() subscribes on the worker thread. The observer it returns is awaited and read
            // on the test thread.
            repository.createOrder("coins_9", "googleplay", 1, "101", "googleplay", "US", null, null).test()
        }
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS)
        // single() also fails unless exactly one error arrived, and the cast fails unless it is a
        // ResolvedErrorException carrying the server's code and description.
        val error = observer.errors().single() as ResolvedErrorException
        assertEquals(BackendStandIn.ERROR_BAD_REQUEST, error.code)
        assertEquals("Product coins_9 does not exist", error.desc)
        assertNull(keptOrder("coins_9"))
    }
}
