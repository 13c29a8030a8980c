/*
 * Builds the quick-pay dialog's list from the data that setData pushes in: channel rows when there
 * is a choice, a horizontal row of packs, and a detail row for the chosen pack. currentSku is the
 * one piece of state it owns; setData resets it and updateCurrentSku moves it. Every row reports
 * taps to the host's clickListener.
 */
package com.fentalix.app.ui.payment.dialog

import android.view.View
import app.model2.PaymentChannel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.ui.payment.SkuWrapper
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelItem_
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.fentalix.app.ui.payment.epoxy_models.PaymentFuelBagSkuItemModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentHorizontalScrollerModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuDialogItemModel

/**
 * The quick-pay dialog's list: the payment channels (where there is a choice), the row of packs
 * and the chosen pack with its buy button.
 */
class PaymentDialogController(val host: PaymentDialogFragment) : EpoxyController() {
    var channels: List<PaymentChannel> = emptyList()
    var selectedChannel: String? = null
    var skus: List<SkuWrapper> = emptyList()

    /** The index of the chosen pack in [skus]. */
    var currentSku = 0
        private set

    /**
     * index must be within skus, since buildModels reads skus[currentSku] directly.
     */
    fun updateCurrentSku(index: Int) {
        currentSku = index
        requestModelBuild()
    }

    fun setData(channels: List<PaymentChannel>, selectedChannel: String?, skus: List<SkuWrapper>) {
        this.channels = channels
        this.selectedChannel = selectedChannel
        // The pick resets only when a different list arrives, to the first product marked selected
        // or else 0; an equal list keeps the user's pick. Example: isSelected [false, true, false]
        // gives 1; all false gives -1, which is raised to 0.
        if (skus != this.skus) currentSku = skus.indexOfFirst { it.product.isSelected }.coerceAtLeast(0)
        this.skus = skus
        requestModelBuild()
    }

    override fun buildModels() {
        // A single channel gives no channel section at all.
        if (channels.size > 1) {
            PaymentChannelTitleItem_().stringId("channelTitle").addTo(this)
            channels.forEach { channel ->
                PaymentChannelItem_().stringId("channel_" + channel.channelCode).apply {
                    paymentChannel_PaymentChannel = channel
                    selected_Boolean = channel.channelCode == selectedChannel
                    onSelect_Action2 = { name -> host.clickListener.onClick(15, name) }
                }.addTo(this)
            }
        }
        // Returning on no packs also keeps skus[currentSku] from being read on an empty list.
        if (skus.isEmpty()) return
        val items = ArrayList<EpoxyModel<*>>()
        skus.forEachIndexed { index, wrapper ->
            items.add(PaymentSkuDialogItemModel().apply {
                // Pack rows are keyed by position, and each gets currentSku so that it draws its
                // own highlight.
                id("dialogSku", index.toLong())
                requiredFlags.set(0)
                product = wrapper
                realIndex = index
                selectPos = currentSku
                listener = { position: Int -> host.clickListener.onClick(31, position) }
            })
        }
        PaymentHorizontalScrollerModel().withDefaultId().setModels(items).setSelectPos(currentSku).addTo(this)
        PaymentFuelBagSkuItemModel().withDefaultId().setProduct(skus[currentSku])
            .setListener(PaymentDialogClickListener(this)).addTo(this)
    }

    companion object {
        /** The buy button of the chosen pack: it is bought as a tap on the pack would. */
        @JvmStatic
        fun handleClick(controller: PaymentDialogController, view: View) {
            // getOrNull makes a stale index do nothing; the view itself is not read.
            controller.skus.getOrNull(controller.currentSku)?.let { controller.host.clickListener.onClick(13, it) }
        }
    }
}
