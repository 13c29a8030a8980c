/*
 * Adds a 20 dp margin around each list item, converted to pixels on every call.
 */
package com.fentalix.app.ui.activitycenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)

        val spacingHorizontal = DensityUtils.dpToPx(20)

        // Only the first item gets top spacing; every item gets bottom spacing, so the gap between
        // neighbours is 20 dp, not 40.
        if (itemPosition == 0) {
            outRect.top = spacingHorizontal
        }

        outRect.bottom = spacingHorizontal
        outRect.left = spacingHorizontal
        outRect.right = spacingHorizontal
    }
}
