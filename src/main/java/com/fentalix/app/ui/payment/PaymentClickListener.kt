/*
 * Routes clicks from the payment list to the owning PaymentFragment, choosing the branch by item
 * id and ignoring data of the wrong type. A buy click shows the fragment's loading dialog and
 * stores the billing sku under the product id. It then asks the view model to create an order and
 * records a product-click event. An action click opens the item's link and logs it, or opens login
 * if the link fails. A channel click selects that channel and refreshes the skus. Every branch
 * reads or writes fragment state, and requireContext needs the fragment attached.
 */
package com.fentalix.app.ui.payment

import android.content.Intent
import androidx.core.os.bundleOf
import com.fentalix.app.R
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.login.LoginActivity
import com.elritix.domain.model.ActOperation
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import android.widget.Toast
import app.navigation.DeepLinkRouter

class PaymentClickListener(private val fragment: PaymentFragment) : EpoxyOnItemClickListener {
  override fun onClick(itemId: Int, data: Any?, extra: String?, sensorData: ItemSensorData?) {
    when (itemId) {
      //product item
      13 -> {
        // gets called when click buy
        if (data is SkuWrapper) {
          data.product?.let { product ->
            val currentPlatform = fragment.currPlatform
            val skuId = product.id
            // With no sku id only a toast is shown and no order is created, but the selected
            // product and the click event below are still recorded.
            if (skuId == null) {
              Toast.makeText(fragment.requireContext(), fragment.getString(R.string.payment_tip_sku_is_null), Toast.LENGTH_SHORT).show()
            } else {
              fragment.loadingDialog.apply {
                message = fragment.getString(R.string.dialog_text_creating_order)
                show()
              }
              // The stored SkuInfo may be null and is kept before createOrder is called.
              fragment.skuMap[skuId] = data.sku
              val viewModel = fragment.viewModel
              val selectChannel = fragment.selectedChannel
              // Without a selected channel, both the payment type and the country code go in as
              // empty strings.
              viewModel.createOrder(
                skuId,
                currentPlatform,
                selectChannel?.paymentType ?: "",
                selectChannel?.countryCode ?: ""
              )
            }
            fragment.selectedProduct = product
            // Point strings that do not parse as integers count as 0.
            val pointCash = product.pointCash.toIntOrNull() ?: 0
            // Price is divided by 100 as a float, so 499 gives 4.99.
            val amount = product.price / 100f
            val pointPresent = product.pointPresent.toIntOrNull() ?: 0
            val priceType = product.id
            val source = fragment.sourcePage
            val place = "1"
            val status = fragment.currPlatform
            SensorsAnalytics.trackProductClick(
              pointCash, amount, pointPresent, priceType, place, source, status, null, null,
              null
            )
          }
        }
      }
      // action
      14 -> {
        if (data is ActOperation) {
          // The result decides what follows: events are logged only on success, and failure sends
          // the user to LoginActivity.
          val success = DeepLinkRouter().openWithSource(
            fragment.requireContext(),
            data.url
          )
          if (success) {
            val position23 = data.id.toString()
            val eventId23 = data.popPosition.toString()
            AnalyticsConfig.mFbLogger.logEvent(
              "event_banner_click",
              bundleOf("position" to "23", "event_id" to position23)
            )
            SensorsAnalytics.trackBannerClick(
              position23,
              eventId23,
              data.eventId,
              data.groupId.toString()
            )
          }
          if (success.not()) {
            fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
          }
        }
      }
      15 -> {  //选中支付渠道
        if (data is String) {
          // The clicked value is matched against channel names, and the first match wins; an
          // unknown name changes nothing.
          val find = fragment.channels.find { it.channelName == data }
          if (find != null) {
            fragment.viewModel.selectChannel(
              channelCode = find.channelCode,
              channelName = find.channelName,
              isRefreshSkus = true
            )
          }
        }
      }
    }
  }
}
