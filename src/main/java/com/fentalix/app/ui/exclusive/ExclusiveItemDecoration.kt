/*
 * Sets spacing around items in an Epoxy-built RecyclerView. It looks up the model at the view's
 * adapter position and picks left, top and right offsets from the model's class and the column it
 * falls in. The bottom offset is always 0. Non-Epoxy adapters, negative positions and unknown
 * models get no offsets.
 */
package com.fentalix.app.ui.exclusive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.fentalix.app.ui.home.epoxy_models.BookGridItemModel
import com.fentalix.app.ui.home.epoxy_models.BookGridSmallItemModel
import com.fentalix.app.ui.home.epoxy_models.BookLikeItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListItemModel
import com.fentalix.app.ui.home.epoxy_models.BookListLiteItemModel
import com.fentalix.app.ui.home.epoxy_models.BookPairItemModel
import com.fentalix.app.ui.home.epoxy_models.HomeBannerItemModel
import app.util.DensityUtils

class ExclusiveItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Offsets depend on the model type and, for grids, on the column the item falls in
        val position = RecyclerView.N(view)
        val adapter = parent.adapter
        // Lookup needs an Epoxy adapter and a valid position; otherwise offsets are cleared rather
        // than left from an earlier call.
        if (adapter !is EpoxyControllerAdapter || position < 0) {
            outRect.setEmpty()
            return
        }

        val item = adapter.getModelAtPosition(position)

        if (item is BookPairItemModel) {
            // Two columns: even items get 20 outside and 10 inside, odd items mirror that, so the
            // gap between the columns is 20.
            if (item.position % 2 == 0) {
                outRect.set(DensityUtils.dp(20), DensityUtils.dp(16), DensityUtils.dp(10), 0)
            } else {
                outRect.set(DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(20), 0)
            }
        } else if (item is BookListLiteItemModel) {
            // The same two-column scheme as above, with 8 inside, so the columns are 16 apart.
            if (item.realPos % 2 == 0) {
                outRect.set(DensityUtils.dp(20), DensityUtils.dp(16), DensityUtils.dp(8), 0)
            } else {
                outRect.set(DensityUtils.dp(8), DensityUtils.dp(16), DensityUtils.dp(20), 0)
            }
        }
        else if (item is BookLikeItemModel) {
            outRect.set(0, DensityUtils.dp(12), 0, 0)
        }else if (item is BookListItemModel) {
            outRect.set(0, DensityUtils.dp(12), 0, 0)
        }else if (item is BookGridItemModel) {
            // Three columns. Each item's left plus right comes to about 26.67 (20 + 6.67, or 13.33
            // + 13.33), so the columns are the same width. Neighbouring gaps add up to 6.67 +
            // 13.33 = 20, which matches the outer margins.
            when (item.realPos % 3) {
                0 -> {
                    outRect.set(DensityUtils.dp(20), DensityUtils.dp(12), DensityUtils.dpToPx(20 / 3.0F).toInt(), 0)
                }

                1 -> {
                    outRect.set(DensityUtils.dpToPx(40 / 3.0F).toInt(),  DensityUtils.dp(12), DensityUtils.dpToPx(40 / 3.0F).toInt(), 0)
                }

                else -> {
                    outRect.set(DensityUtils.dpToPx(20 / 3.0F).toInt(),  DensityUtils.dp(12), DensityUtils.dp(20), 0)
                }
            }
        } else if (item is BookGridSmallItemModel) {
            // Four columns. Each item's left plus right comes to 22 (20+2, 14+8, 8+14, 2+20), and
            // every inner gap adds up to 16 (2+14, 8+8, 14+2).
            when (item.realPos % 4) {
                0 -> {
                    outRect.set(DensityUtils.dp(20), DensityUtils.dp(12), DensityUtils.dpToPx(2.0F).toInt(), 0)
                }

                1 -> {
                    outRect.set(DensityUtils.dpToPx(14f).toInt(), DensityUtils.dp(12), DensityUtils.dp(8), 0)
                }

                2 -> {
                    outRect.set( DensityUtils.dp(8), DensityUtils.dp(12), DensityUtils.dpToPx(14f).toInt(), 0)
                }

                3 -> {
                    outRect.set(DensityUtils.dpToPx(2.0F).toInt(),  DensityUtils.dp(12), DensityUtils.dp(20), 0)
                }
            }
        } else if (item is HomeBannerItemModel) {
            // Banners get only 14 on each side, with no top spacing.
            outRect.set(DensityUtils.dp(14), 0, DensityUtils.dp(14), 0)
        } else {
            outRect.setEmpty()
        }
    }
}
