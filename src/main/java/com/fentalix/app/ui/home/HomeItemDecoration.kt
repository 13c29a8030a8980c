/*
 * Gives each home list item spacing chosen by the class of its Epoxy model: grid-like models get
 * left and right insets by column so that columns come out equal in width, list and like rows get
 * only a top gap, and banners get side insets. Items with no matching model, or in a RecyclerView
 * whose adapter is not an EpoxyControllerAdapter, get no offsets. The column comes from each
 * model's own position or realPos field, not from the adapter position.
 */
package com.fentalix.app.ui.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.ui.home.epoxy_models.BookGridItemModel
import com.fentalix.app.ui.home.epoxy_models.BookGridSmallItemModel
import com.fentalix.app.ui.home.epoxy_models.BookLikeItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListLiteItemModel
import com.fentalix.app.ui.home.epoxy_models.HomeBannerItemModel
import com.fentalix.app.ui.home.epoxy_models.HomeRowItemModel
import app.util.DensityUtils

/**
 * A decoration that sets the offsets of the home list items based on their model type and column.
 */
class HomeItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Sets the offsets of the decorated view according to the type of its model.
     *
     * @param outRect The Rect to populate with the offsets.
     * @param view The child View to decorate.
     * @param parent The RecyclerView that this ItemDecoration is decorating.
     * @param state The current state of the RecyclerView.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = RecyclerView.N(view)
        // A view whose position is NO_POSITION gets zero offsets and no model lookup.
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        val adapter = parent.adapter
        if (adapter is EpoxyControllerAdapter) {
            val model: EpoxyModel<*> = adapter.getModelAtPosition(position)
            if (model is HomeRowItemModel) {
                // Two columns
                if (model.position % 2 == 0) {
                    // Each column's insets add up to 30dp, so both columns get equal width, and
                    // the middle gap is 10 + 10 = 20dp, matching the 20dp outer edges.
                    outRect.set(DensityUtils.dp(20), DensityUtils.dp(16), DensityUtils.dp(10), 0)
                } else {
                    outRect.set(DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(20), 0)
                }
            } else if (model is BookListLiteItemModel) {
                // Two columns
                if (model.realPos % 2 == 0) {
                    // Same pattern, with 20 + 8 = 28dp per column and a 16dp middle gap.
                    outRect.set(DensityUtils.dp(20), DensityUtils.dp(16), DensityUtils.dp(8), 0)
                } else {
                    outRect.set(DensityUtils.dp(8), DensityUtils.dp(16), DensityUtils.dp(20), 0)
                }
            } else if (model is BookLikeItemModel) {
                outRect.set(0, DensityUtils.dp(12), 0, 0)
            } else if (model is BookListItemModel) {
                outRect.set(0, DensityUtils.dp(12), 0, 0)
            } else if (model is BookGridItemModel) {
                // Three columns
                val column = model.realPos % 3
                // Each column's insets total about 26.67dp (20 + 6.67, 13.33 + 13.33, 6.67 + 20),
                // and neighbouring columns meet with 6.67 + 13.33 = 20dp, the same as the outer
                // margins; the fractional values go through dpToPx and toInt drops the fractional
                // pixels.
                if (column == 0) {
                    outRect.set(DensityUtils.dp(20), DensityUtils.dp(12), DensityUtils.dpToPx(6.6666665f).toInt(), 0)
                } else if (column == 1) {
                    outRect.set(
                        DensityUtils.dpToPx(13.333333f).toInt(),
                        DensityUtils.dp(12),
                        DensityUtils.dpToPx(13.333333f).toInt(),
                        0
                    )
                } else {
                    outRect.set(DensityUtils.dpToPx(6.6666665f).toInt(), DensityUtils.dp(12), DensityUtils.dp(20), 0)
                }
            } else if (model is BookGridSmallItemModel) {
                // Four columns
                when (model.realPos % 4) {
                    // Each column totals 22dp (20 + 2, 14 + 8, 8 + 14, 2 + 20), and every inner
                    // gap is 16dp.
                    0 -> outRect.set(DensityUtils.dp(20), DensityUtils.dp(12), DensityUtils.dpToPx(2.0f).toInt(), 0)
                    1 -> outRect.set(DensityUtils.dpToPx(14.0f).toInt(), DensityUtils.dp(12), DensityUtils.dp(8), 0)
                    2 -> outRect.set(DensityUtils.dp(8), DensityUtils.dp(12), DensityUtils.dpToPx(14.0f).toInt(), 0)
                    3 -> outRect.set(DensityUtils.dpToPx(2.0f).toInt(), DensityUtils.dp(12), DensityUtils.dp(20), 0)
                }
            } else if (model is HomeBannerItemModel) {
                // Banners get 14dp on each side and no top gap.
                outRect.set(DensityUtils.dp(14), 0, DensityUtils.dp(14), 0)
            } else {
                outRect.setEmpty()
            }
        } else {
            outRect.setEmpty()
        }
    }
}
