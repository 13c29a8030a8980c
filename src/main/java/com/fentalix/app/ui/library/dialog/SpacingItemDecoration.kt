/*
 * Gives every RecyclerView item 8 dp of horizontal space on each side.
 */
package com.fentalix.app.ui.library.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Two neighbouring items end up 16 dp apart: 8 from each.
        outRect.right = DensityUtils.dpToPx(8)
        outRect.left = DensityUtils.dpToPx(8)
    }
}
