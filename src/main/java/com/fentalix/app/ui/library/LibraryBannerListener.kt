/*
 * Holds two callback classes that receive their collaborators as untyped values and cast them on
 * use. LibraryBannerListener reports an analytics event each time a banner page is shown.
 * ProductDetailsResponseListener turns a Play Billing product-details reply into ProductPrice
 * items on a stream, and it also refreshes the payment's cached SkuDetails map.
 */
package com.fentalix.app.ui.library

import billing.ProductPrice
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.fentalix.app.ui.home.SensorsAnalyticsViewModel
import group.deny.platform_google.payment.GooglePlayPayment
import app.model2.ActOperationList
import reactive.StreamEmitter
import elritix.io.component.widget.BannerView

class LibraryBannerListener(private val first: Any, private val second:Any) : BannerView.OnPageShowListener {
    override fun onPageShow(position: Int) {
        // Both casts throw ClassCastException if the listener was built with other types, and
        // position must be a valid index into the operation list.
        val libraryFragment = first as LibraryFragment
        val it = second as ActOperationList
        (libraryFragment.sensorsViewModelLazy.value as SensorsAnalyticsViewModel).trackOperationShow(
            "2",
            it.list[position].id.toString(),
            "$position",
            true,
            it.list[position].eventId,
            it.list[position].groupId.toString()
        )
    }

}

class ProductDetailsResponseListener(private val first:Any,private val second:Any) {
    fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: ArrayList<SkuDetails>?
    ) {
        @Suppress("UNCHECKED_CAST")
        val emitter = first as StreamEmitter<List<ProductPrice>>
        val payment = second as GooglePlayPayment
        // Response code 0 is the billing success code, and any other code yields a single empty
        // list.
        if (billingResult.responseCode == 0) {
            if (list != null) {
                "querySkuList: success " + list.size
                val result: ArrayList<ProductPrice> = arrayListOf()
                for (skuDetails in list) {
                    result.add(
                        ProductPrice(
                            skuDetails.sku,
                            skuDetails.priceCurrencyCode,
                            skuDetails.price,
                            skuDetails.priceAmountMicros
                        )
                    )
                }
                emitter.onNext(result)

                // The cached map is replaced only on a successful reply that carries a list, so a
                // failed query leaves the previous entries in place.
                payment.skuDetailsMap.clear()
                for (skuDetails in list) {
                    payment.skuDetailsMap.put(skuDetails.sku, skuDetails)
                }
            }

            if (list == null || list.isEmpty()) {
                emitter.onNext(emptyList())
            }
        } else {
            emitter.onNext(emptyList())
        }

        // The emitter is completed on every path, after the items, so subscribers always see the
        // stream end.
        emitter.onComplete()
    }
}
