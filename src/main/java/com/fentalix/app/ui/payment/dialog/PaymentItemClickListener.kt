/*
 * Routes item clicks from the payment list to the host fragment, switching on the click type code.
 * An Int picks the current sku, a SkuWrapper starts a purchase and logs an analytics event, and a
 * String picks a payment channel by name and reloads that channel's products through the host's
 * view model. Clicks whose type is unknown, or whose object has the wrong type or is null, do
 * nothing.
 */
package com.fentalix.app.ui.payment.dialog

import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.payment.SkuWrapper
import group.deny.app.analytics.SensorsAnalytics

class PaymentItemClickListener(private val host: PaymentDialogFragment) : EpoxyOnItemClickListener {
        override fun onClick(type: Int, obj: Any?, tags: String?, sensorData: ItemSensorData?) {
            when (type) {
                // Type 31 expects the index or id of a sku as an Int and passes it to the host's
                // controller.
                31 -> {
                    if (obj != null && obj is Int) {
                        host.controller.updateCurrentSku(obj)
                    }
                }
                // Type 13 expects a SkuWrapper and does two things: it starts the purchase with
                // the host's current platform and records the chosen product, then it reports the
                // click.
                13 -> {
                    if (obj != null && obj is SkuWrapper) {
                        val sku = obj
                        val product = sku.product
                        val bizType = product.id
                        val platform = host.currPlatform

                        host.startPurchase(bizType, sku.sku, platform)
                        host.selectedProduct = product
                        // A non-numeric amount is reported as 0, so the analytics call never fails
                        // on parsing: "12" gives 12, "abc" gives 0.
                        val price = (product.amount.toIntOrNull() ?: 0)
                        // Price is treated as hundredths of a unit, so a price of 599 is reported
                        // as 5.99.
                        val rmb = (product.price.toFloat() / 100).toFloat()
                        val coins = (product.coins.toIntOrNull() ?: 0)
                        val productName = product.id
                        val sourceId = host.sourceId.toString()
                        val fromPage = host.sourcePage
                        val platformVal = host.currPlatform
                        val showSource = host.showSource
                        val showId = host.showId
                        val skuText = host.skuText
                        SensorsAnalytics.trackProductClick(
                            price,
                            rmb,
                            coins,
                            productName,
                            sourceId,
                            fromPage,
                            platformVal,
                            showSource,
                            showId,
                            skuText
                        )
                    }
                }
                // Type 15 expects a channel name, and only the first channel with that exact name
                // is used. If no channel matches, no product list is requested.
                15 -> {
                    if (obj != null && obj is String) {
                        val channel = host.paymentChannels.firstOrNull { it.channelName == obj }
                        if (channel != null) {
                            val vm = host.viewModel
                            channel.let {
                                vm.getProductList(it.channelCode, it.channelName)
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
