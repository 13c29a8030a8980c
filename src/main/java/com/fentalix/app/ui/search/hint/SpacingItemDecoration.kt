/*
 * Adds 16dp below each item of a two-column grid and splits a 20dp column gap, giving even adapter
 * positions 10dp on the right and odd positions 10dp on the left.
 */
package com.fentalix.app.ui.search.hint

import android.graphics.Rect
import android.view.View
import app.util.DensityUtils
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val margin = DensityUtils.dp(20)
        outRect.bottom = DensityUtils.dp(16)
        // Two columns: each side of a row gets half of the gap.
        if (parent.getChildAdapterPosition(view) % 2 == 0) outRect.right = margin / 2
        else outRect.left = margin / 2
    }
}
