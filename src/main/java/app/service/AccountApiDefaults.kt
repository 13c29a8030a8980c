/*
 * Adds fetchAccount to PurchaseDataRepository, forwarding to requestPurchase with null orderId and
 * jumpFrom, empty extra and channel, and null as the seventh argument.
 */
package app.service

import io.reactivex.Observable
import com.elritix.data.PurchaseDataRepository

fun PurchaseDataRepository.fetchAccount(
    first: String,
    second: String,
    type: Int,
    orderId: String? = null,
    extra: String = "",
    channel: String = "",
    jumpFrom: Int? = null
): Observable<*> =
    requestPurchase(first, second, type, orderId, extra, channel, null, jumpFrom)
