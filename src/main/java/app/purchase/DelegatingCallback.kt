/*
 * One class serves three callback roles, casting source and argument to different types in each.
 * execute fetches from an EventDispatcher's store, and apply checks whether events exist for an
 * EventContext. onPurchasesResult turns billing results into PurchaseRecords for a
 * GooglePlayPayment listener, and requestOpenChatStatus sends a status GET. A method throws
 * ClassCastException when the object was built with values meant for another role, so constructor
 * arguments must match the interface it is passed as.
 */
package app.purchase

import android.database.sqlite.SQLiteDatabase
import app.listener.OpenChatApi
import chatservice.OpenChatService
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.ui.listeners.CursorReader
import event.EventContext
import eventstore.EventRepository
import group.deny.platform_google.payment.GooglePlayPayment
import purchase.PurchaseRecord
import request.OpenChatRequest
import result.OpenChatStatusResult
import sync.SyncGuard
import uriutil.UriBuilder

/**
 * Callback holding two captured values; what they are depends on the role it is used in.
 */
class DelegatingCallback(
    val source: Any,
    val argument: Any
) : SyncGuard.Block, EventRepository.DatabaseFunction, OpenChatApi.OpenChatStatusHandler {
    override fun execute(): Any {
        return (source as EventDispatcher).store.fetch(argument as EventContext)
    }

    fun onPurchasesResult(
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        // These bare casts check both types up front, throwing before any purchase is processed.
        source as String
        argument as GooglePlayPayment
        // Response code 0 is BillingClient's OK; any other code still calls the listener, but with
        // an empty list.
        if (result.responseCode == 0) {
            val arrayList = purchases.filter { purchase ->
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            }.map { purchase ->
                PurchaseRecord(
                    purchase.skus[0],
                    purchase.purchaseToken,
                    purchase.accountIdentifiers?.obfuscatedAccountId ?: purchase.orderId,
                    purchase.isAcknowledged
                )
            }
            // source names the product type; a value other than "inapp" or "subs" notifies nobody.
            when (source as String) {
                "inapp" -> (argument as GooglePlayPayment).listener?.onInAppPurchasesQueried(arrayList)
                "subs" -> (argument as GooglePlayPayment).listener?.onSubscriptionsQueried(arrayList)
            }
        } else {
            when (source as String) {
                "inapp" -> (argument as GooglePlayPayment).listener?.onInAppPurchasesQueried(emptyList())
                "subs" -> (argument as GooglePlayPayment).listener?.onSubscriptionsQueried(emptyList())
            }
        }
        purchases.toString()
    }

    override fun apply(db: Any?): Any {
        val repository = source as EventRepository
        val context = argument as EventContext
        val database = db as SQLiteDatabase
        // Whether at least one event is stored for the context
        val contextId = EventRepository.findContextId(database, context) ?: return false
        // LIMIT 1 stops at the first matching row; the cursor is read with CursorReader(1) and the
        // result cast to Boolean.
        return EventRepository.readCursor(
            repository.database()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            CursorReader(1)
        ) as Boolean
    }

    override fun requestOpenChatStatus(request: OpenChatRequest): OpenChatStatusResult {
        val service = (source as OpenChatApi).service
        val openChatId = argument as String
        // For openChatId "abc" the path ends in openchat/v1/openchats/abc/status under
        // service.baseUri, and the id is also sent as a query parameter.
        val uri = UriBuilder.build(service.baseUri, "openchat/v1", "openchats", openChatId, "status")
        val queryParams = hashMapOf("openChatId" to openChatId)
        val headers = OpenChatService.buildHeaders(request)
        return service.httpClient.get(uri, headers, queryParams, OpenChatService.statusParser)
    }
}
