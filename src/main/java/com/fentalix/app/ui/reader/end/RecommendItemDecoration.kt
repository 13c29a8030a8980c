package com.fentalix.app.ui.reader.end

import android.graphics.Rect
import android.view.View

import androidx.appcompat.widget.h_2
import androidx.recyclerview.widget.RecyclerView

class RecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)

        // Every recommend card gets the same top gap and right gap.
        outRect.top = h_2.F(12)

        // The first item also gets a leading inset
        if (itemPosition == 0) {
            outRect.left = h_2.F(20)
            outRect.right = h_2.F(12)
        } else {
            outRect.right = h_2.F(12)
        }
    }
}
