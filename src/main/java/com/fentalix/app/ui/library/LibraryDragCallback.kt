/*
 * Lets the user reorder shelf items by dragging and reports the finished move once, on release.
 * ItemTouchHelper calls onSelectedChanged when a drag starts, which records the drag state and
 * lifts the view. Each onMove then moves the item inside the adapter, keeping the first source
 * position and the latest target. When the state returns to idle, the view is reset and, if the
 * two positions differ, the listener receives them together with sortKey.
 */
package com.fentalix.app.ui.library

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.model2.ExtendBookShelf

@SuppressLint("Recycle")
class LibraryDragCallback(
    private val adapter: BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>,
    private val listener: LibrarySortListener
) : ItemTouchHelper.Callback() {
    /**
     * Forwarded unchanged as the third argument of onItemMoved.
     */
    var sortKey: String = ""

    /**
     * Holds the latest state from onSelectedChanged. onMove sets it to idle after its first call,
     * so only the first move records the source position.
     */
    private var dragState = 0

    private var dragFromPosition = 0
    private var dragToPosition = 0

    private var draggedView: View? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or swipeFlags
        // Dragging is allowed in all four directions and swiping is disabled, so onSwiped is never
        // called.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // 更新 data
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (adapter is LibrarySelectAdapter) {
            (adapter as LibrarySelectAdapter).moveItem(fromPosition, toPosition)
        } else if (adapter is LibraryFolderBookAdapter) {
            (adapter as LibraryFolderBookAdapter).moveItem(fromPosition, toPosition)
        }


        // Example: dragging from 2 to 5 calls onMove(2,3), (3,4) and (4,5). dragFromPosition stays
        // 2 and dragToPosition ends at 5, which gives onItemMoved(2, 5, sortKey).
        if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
            dragFromPosition = fromPosition
            dragState = ItemTouchHelper.ACTION_STATE_IDLE
        }
        dragToPosition = toPosition

        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, state: Int) {
        super.onSelectedChanged(viewHolder, state)
        dragState = state
        val listener2 = listener

        if (state == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // 拖动开始时的动画
            draggedView = viewHolder.itemView
            ObjectAnimator.ofFloat(draggedView, View.SCALE_X, 1f, 1.05f).apply { duration = 200 }
                .start()
            ObjectAnimator.ofFloat(draggedView, View.SCALE_Y, 1f, 1.05f).apply { duration = 200 }
                .start()
            ObjectAnimator.ofFloat(
                draggedView,
                View.TRANSLATION_Y,
                0f,
                10f
            ).apply { duration = 200 }
                .start()
            listener2.onDragStateChanged()

        } else if (state == ItemTouchHelper.ACTION_STATE_IDLE) {
            // 回到原位的动画
            draggedView?.let { view ->
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1f).apply { duration = 200 }.start()
                // Start and end values are equal, so the view is set straight back to normal scale
                // and offset.
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1f).apply { duration = 200 }.start()
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, 0f).apply { duration = 200 }
                    .start()
                listener2.onDragStateChanged()

                // 拖动结束时记录移动
                if (dragFromPosition != dragToPosition) {
                    // A drag dropped where it started leaves from equal to to, so no move is
                    // reported.
                    listener2.onItemMoved(dragFromPosition, dragToPosition, sortKey)
                }
                // Both positions are reset to 0, so a later drag released without any onMove
                // reports nothing.
                dragFromPosition = 0
                dragToPosition = 0
                dragState = ItemTouchHelper.ACTION_STATE_IDLE
            }
        }
    }

}
