/*
 * Adds 13 dp of horizontal spacing on each side of every item in the check-in dialog's prize
 * strip.
 */
package app.ui.checkin

import android.graphics.Rect
import android.view.View
import app.util.DensityUtils
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Replaces whatever super set and leaves the top and bottom at zero.
        outRect.set(DensityUtils.dp(13), 0, DensityUtils.dp(13), 0)
    }
}
