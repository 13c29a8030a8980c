/*
 * Gives each row of the payment RecyclerView its spacing according to the class of the Epoxy model
 * at that position, in dp converted by DensityUtils. Only an EpoxyControllerAdapter is inspected,
 * and any other adapter gives no offsets.
 */
package com.fentalix.app.ui.payment

import android.graphics.Rect
import android.view.View
import app.util.DensityUtils
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fentalix.app.ui.payment.epoxy_models.PaymentBannerModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelTitleMarker
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuItemModel
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuItemModelBuilder

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // A view without an adapter position (for example during removal) returns early, keeping the
    // offsets left by super.
    val adapterPosition = parent.getChildAdapterPosition(view).takeIf { it >= 0 } ?: return
    val adapter = parent.adapter
    if (adapter is EpoxyControllerAdapter) {
      // Branches are checked in order, so a model matching several types gets the first one.
      when (val item = adapter.getModelAtPosition(adapterPosition)) {
        is PaymentBannerModel -> {
          outRect.top = DensityUtils.dp(10)
          outRect.bottom = DensityUtils.dp(4)
          outRect.left = DensityUtils.dp(20)
          outRect.right = DensityUtils.dp(20)
        }
        is PaymentSkuItemModel -> {
          outRect.top = DensityUtils.dp(12)
          outRect.left = DensityUtils.dp(20)
          outRect.right = DensityUtils.dp(20)
        }
        is EpoxyModelGroup -> {
          // Groups get no offset of their own.
          outRect.setEmpty()
        }
        is PaymentChannelTitleMarker -> {
          outRect.top = DensityUtils.dp(14)
          outRect.left = DensityUtils.dp(24)
          outRect.right = DensityUtils.dp(24)
          outRect.bottom = DensityUtils.dp(14)
        }
        is PaymentSkuItemModelBuilder -> {
          outRect.top = DensityUtils.dp(16)
          outRect.left = DensityUtils.dp(24)
          outRect.right = DensityUtils.dp(24)
          outRect.bottom = DensityUtils.dp(3)
        }
        else -> {
          outRect.top = DensityUtils.dp(10)
          outRect.left = DensityUtils.dp(24)
          outRect.right = DensityUtils.dp(24)
          outRect.bottom = DensityUtils.dp(16)
        }
      }
    } else {
      outRect.setEmpty()
    }
  }
}
