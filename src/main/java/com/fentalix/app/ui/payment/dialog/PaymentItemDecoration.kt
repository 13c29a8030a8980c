/*
 * Sets spacing around each row of the payment list according to the Epoxy model type at that
 * position. Spacing is in dp, converted through DensityUtils. Rows that are not laid out yet, and
 * lists not backed by an Epoxy controller adapter, get no spacing.
 */
package com.fentalix.app.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import app.util.DensityUtils
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModelGroup
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fentalix.app.ui.payment.epoxy_models.PaymentCarouselMarker
import com.fentalix.app.ui.payment.epoxy_models.PaymentChannelTitleMarker
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuItemModelBuilder

class PaymentItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 for a view with no adapter position, for example one
        // being removed. Such a view keeps the rect that super produced.
        if (position < 0) return
        val adapter = parent.adapter
        // Offsets apply only when the adapter is EpoxyControllerAdapter, since EpoxyControllerAdapter supplies the model lookup; any
        // other adapter gets an empty rect.
        if (adapter is EpoxyControllerAdapter) {
            val epoxyModel = adapter.getModelAtPosition(position)
            // The checks run in order and the first match wins, so a model of more than one of
            // these types takes the earliest branch. Carousel rows are flush, with zero on every
            // side.
            if (epoxyModel is PaymentCarouselMarker) {
                outRect.top = DensityUtils.dp(0)
                outRect.left = DensityUtils.dp(0)
                outRect.right = DensityUtils.dp(0)
                outRect.bottom = DensityUtils.dp(0)
            } else if (epoxyModel is EpoxyModelGroup) {
                outRect.setEmpty()
            } else if (epoxyModel is PaymentChannelTitleMarker) {
                outRect.top = DensityUtils.dp(0)
                outRect.left = DensityUtils.dp(20)
                outRect.right = DensityUtils.dp(20)
                outRect.bottom = DensityUtils.dp(15)
            } else if (epoxyModel is PaymentSkuItemModelBuilder) {
                outRect.top = DensityUtils.dp(0)
                outRect.left = DensityUtils.dp(20)
                outRect.right = DensityUtils.dp(20)
                outRect.bottom = DensityUtils.dp(16)
            } else {
                outRect.top = DensityUtils.dp(10)
                outRect.left = DensityUtils.dp(20)
                outRect.right = DensityUtils.dp(20)
                outRect.bottom = DensityUtils.dp(5)
            }
        } else {
            outRect.setEmpty()
        }
    }
}
