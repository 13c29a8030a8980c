/*
 * Gives every RecyclerView item 20 dp of space below it and to its right, converted to pixels, so
 * the right gap always equals the bottom gap.
 */
package com.fentalix.app.ui.search.result

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class SearchResultItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = DensityUtils.dpToPx(20f).toInt()
        outRect.right = outRect.bottom
    }
}
