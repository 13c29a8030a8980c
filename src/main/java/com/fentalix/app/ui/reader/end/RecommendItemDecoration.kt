/*
 * Gives each carousel item 12dp above and to its right; the first item also gets 20dp on its left.
 */
package com.fentalix.app.ui.reader.end

import android.graphics.Rect
import android.view.View

import app.util.DensityUtils
import androidx.recyclerview.widget.RecyclerView

class RecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // For a view no longer bound to an adapter position this is -1, which takes the else
        // branch.
        val itemPosition = parent.getChildAdapterPosition(view)

        outRect.top = DensityUtils.dp(12)

        // The first item also gets a leading inset
        if (itemPosition == 0) {
            outRect.left = DensityUtils.dp(20)
            outRect.right = DensityUtils.dp(12)
        } else {
            outRect.right = DensityUtils.dp(12)
        }
    }
}
