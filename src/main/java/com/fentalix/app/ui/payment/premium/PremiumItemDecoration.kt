/*
 * Spaces the rows of the premium list: every row gets left, right and bottom margins, and only the
 * first row also gets a top gap.
 */
package com.fentalix.app.ui.payment.premium

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.dp

class PremiumItemDecoration : RecyclerView.ItemDecoration() {
    
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val margin = 15.dp
        // Only adapter position 0 gets a top offset, so the gap between two rows comes from the 5
        // dp bottom offset alone.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 10.dp
        } else {
            outRect.top = 0
        }
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = 5.dp
    }
}
