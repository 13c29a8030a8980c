// Stand-in for BaseRecyclerViewAdapterHelper v2's abstract OnItemClickListener (a RecyclerView
// touch listener), which no registry serves; v3, which is served, has an interface of that name in
// this package instead. Written from this app's callers only: a tap on an item reaches
// onSimpleItemClick with the list's v3 adapter.
package com.chad.library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Watches the touches on a list of a {@link BaseQuickAdapter}; a tap on one of its items calls
 * {@link #onSimpleItemClick} with the item's position among the adapter's data (less the header).
 */
public abstract class OnSimpleItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    /** The item at [position] of [adapter]'s data, shown by [view], was tapped. */
    public abstract void onSimpleItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent tap) {
                    // Only a single tap on the whole item is reported, with no pressed-state
                    // highlight; v2's listener also sends taps on the adapter's child-click views
                    // to a separate child-click callback, while here they count as item taps.
                    View child = recyclerView.findChildViewUnder(tap.getX(), tap.getY());
                    if (child == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
                    BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recyclerView.getAdapter();
                    int position = recyclerView.getChildLayoutPosition(child) - adapter.getHeaderLayoutCount();
                    if (position < 0 || position >= adapter.getData().size()) return false;
                    onSimpleItemClick(adapter, child, position);
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
