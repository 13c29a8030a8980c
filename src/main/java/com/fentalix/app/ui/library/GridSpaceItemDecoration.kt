/*
 * Gives each cell of a RecyclerView laid out by a GridLayoutManager horizontal insets, so that the
 * outer edges and the gaps between columns are all 19dp, plus a 12dp bottom gap. Other layout
 * managers get no offsets.
 */
package com.fentalix.app.ui.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.dp2px

//书架布局间距：
class GridSpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * When true, adapter position 0 keeps the zero offsets from super, and every later position is
     * shifted down by one before its column is computed.
     */
    var includeEdge: Boolean = false
    override fun getItemOffsets(
        outRect: Rect,//留出的空间距离
        view: View,//可以利用{@link RecyclerView#getChildLayoutPosition(View)}拿到view的位置
        parent: RecyclerView,//RecyclerView本身
        state: RecyclerView.State//RecyclerView的状态信息
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            //获取列数
            val spanCount = layoutManager.spanCount

            //获取每个 item view 的位置
            var childPosition = parent.getChildAdapterPosition(view)

            if (childPosition == 0 && includeEdge) {
                return
            }
            if (includeEdge) {
                childPosition--
            }

            //计算列 postition
            val column = childPosition % spanCount
            // With s = 19dp and 3 spans, spaceTotal is 4s and each cell gets 4s/3. Column 0 gets
            // left s and right s/3, column 1 gets 2s/3 on each side, and column 2 gets s/3 and s,
            // so every inner gap is s.
            val spaceTotal = 19f.dp2px() * (spanCount - 1) + 19f.dp2px() * 2

            outRect.left = (column * (19f.dp2px() - spaceTotal / spanCount)
                    + 19f.dp2px()).toInt()
            outRect.right = ((column + 1) * spaceTotal / spanCount
                    - column * 19f.dp2px()
                    - 19f.dp2px()).toInt()
            outRect.bottom = 12f.dp2px().toInt()
        }
    }
}
