/*
 * Sets item offsets for a RecyclerView so grid and linear lists get outer edge spacing plus gaps
 * between items. getItemOffsets picks a branch by layout manager and orientation. Grids split each
 * row's gaps and edges so every cell receives the same total offset, while linear lists halve the
 * inner gap between neighbours. Spacing values stay raw and are converted to pixels by
 * DensityUtils on every call.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class GridSpacingDecoration(spacing: Spacing) : RecyclerView.ItemDecoration() {

    /**
     * These are copied from spacing at construction, so later edits to that Spacing object do not
     * reach this decoration.
     */
    val leftSpacing: Int = spacing.leftSpacing
    val rightSpacing: Int = spacing.rightSpacing
    val topSpacing: Int = spacing.topSpacing
    val bottomSpacing: Int = spacing.bottomSpacing
    val horizontalGap: Int = spacing.horizontalGap
    val verticalGap: Int = spacing.verticalGap

    /** The same [gap] between items across and along the list, the edges left without spacing. */
    constructor(gap: Int) : this(gap, gap)

    /** The gaps between items across and along the list, the edges left without spacing. */
    constructor(horizontalGap: Int, verticalGap: Int) : this(Spacing().apply {
        this.horizontalGap = horizontalGap
        this.verticalGap = verticalGap
    })

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so any side not set below stays 0, as does every side for
        // other layout managers or orientations.
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0

        // GridLayoutManager extends LinearLayoutManager, so this check has to come before the
        // linear one.
        if (layoutManager is GridLayoutManager) {
            if (layoutManager.orientation == 1) { // 1代表垂直方向
                val spanCount = layoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                // The column comes from position % spanCount, so it matches the grid only when
                // each item takes one span.
                val column = position % spanCount // 当前项所在列

                val left = DensityUtils.dp(leftSpacing).toFloat()
                val right = DensityUtils.dp(rightSpacing).toFloat()
                val sideSpacing = left + right
                val horizontalSpacing = DensityUtils.dpToPx(horizontalGap)

                // Every column gets the same share of the total spacing, columnWidth / spanCount,
                // split so that neighbours' right and left offsets sum to horizontalSpacing. For
                // example, spanCount 3, horizontalSpacing 10 and sideSpacing 20 give columnWidth
                // 60 and a share of 20; columns 0, 1 and 2 get left/right offsets of 20/0, 10/10
                // and 0/20, so each inner gap is 10.
                val columnWidth = (horizontalSpacing * (spanCount - 1) + 2 * sideSpacing)
                val itemColumnWidth = columnWidth / spanCount
                outRect.left = ((horizontalSpacing - itemColumnWidth) * column + sideSpacing).toInt()
                outRect.right = ((column + 1) * columnWidth / spanCount - column * horizontalSpacing - sideSpacing).toInt()

                if (position < spanCount) { // 第一行
                    outRect.top = DensityUtils.dpToPx(topSpacing).toInt()
                } else {
                    outRect.top = DensityUtils.dpToPx(verticalGap).toInt()
                }
                // With 9 items and spanCount 3 this matches position 6 and up, the last row;
                // earlier rows keep a bottom of 0.
                if (position >= (itemCount / spanCount - 1) * spanCount) { // 最后一行
                    outRect.bottom = DensityUtils.dpToPx(bottomSpacing).toInt()
                }
            } else { // 水平方向
                val spanCount = layoutManager.spanCount
                val position = parent.getChildAdapterPosition(view)
                val column = position % spanCount // 当前项所在行

                val top = DensityUtils.dpToPx(topSpacing).toFloat()
                val bottom = DensityUtils.dpToPx(bottomSpacing).toFloat()
                val sideSpacing = bottom + top
                val verticalSpacing = DensityUtils.dpToPx(verticalGap)

                // This uses the same split as the vertical branch with rows in place of columns,
                // except that sideSpacing is added once rather than twice.
                val rowHeight = (verticalSpacing * (spanCount - 1) + sideSpacing)
                val itemRowHeight = rowHeight / spanCount
                outRect.top = ((verticalSpacing - itemRowHeight) * column + sideSpacing).toInt()
                outRect.bottom = ((column + 1) * rowHeight / spanCount - column * verticalSpacing - sideSpacing).toInt()

                // The first span column gets leftSpacing; later items get horizontalGap on the
                // left only.
                if (position < spanCount) { // 第一列
                    outRect.left = DensityUtils.dpToPx(leftSpacing).toInt()
                } else {
                    outRect.left = DensityUtils.dpToPx(horizontalGap).toInt()
                }
                if (position >= (itemCount / spanCount - 1) * spanCount) { // 最后一列
                    outRect.right = DensityUtils.dpToPx(rightSpacing).toInt()
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            val position = parent.getChildAdapterPosition(view)
            when (layoutManager.orientation) {
                1 -> { // 垂直方向
                    // The linear branches take DensityUtils.dp values as Ints directly; inner gaps are
                    // halved so two neighbours sum to one full gap.
                    outRect.left = DensityUtils.dp(leftSpacing)
                    outRect.right = DensityUtils.dp(rightSpacing)
                    // Only the first item gets topSpacing and only the last gets bottomSpacing; a
                    // single item gets both.
                    outRect.top = if (position == 0) DensityUtils.dp(topSpacing) else DensityUtils.dp(verticalGap) / 2
                    outRect.bottom =
                            if (position == itemCount - 1) DensityUtils.dp(bottomSpacing) else DensityUtils.dp(verticalGap) / 2
                }
                0 -> { // 水平方向
                    // Mirrors the vertical case along the x axis, with top and bottom spacing
                    // applied to every item.
                    outRect.left = if (position == 0) DensityUtils.dp(leftSpacing) else DensityUtils.dp(horizontalGap) / 2
                    outRect.right =
                            if (position == itemCount - 1) DensityUtils.dp(rightSpacing) else DensityUtils.dp(horizontalGap) / 2
                    outRect.top = DensityUtils.dp(topSpacing)
                    outRect.bottom = DensityUtils.dp(bottomSpacing)
                }
            }
        }
    }

    /**
     * Raw values, converted to pixels by DensityUtils in getItemOffsets.
     */
    class Spacing {
        // top, bottom, left, right当处于水平方向时，这些代表的具体意义也会变化
        var leftSpacing = 0
        var rightSpacing = 0
        var topSpacing = 0
        var bottomSpacing = 0
        var horizontalGap = 0 // 水平方向间隔
        var verticalGap = 0 // 垂直方向间隔
    }
}
