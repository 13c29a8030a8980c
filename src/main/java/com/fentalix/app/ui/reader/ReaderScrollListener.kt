/*
 * Tracks which list rows are on screen as the reader list scrolls. It stores 1-based first and
 * last positions and the total row count on the fragment. It reports the visible items whenever
 * scrolling stops, and during a scroll only under the check below.
 */
package com.fentalix.app.ui.reader

import android.widget.AbsListView

internal class ReaderScrollListener(private val fragment: ReaderFragment) :
    AbsListView.OnScrollListener {
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount > 0) {
            // Positions are 1-based: first row 0 with 5 rows visible gives first 1 and last 5.
            fragment.firstVisiblePosition = firstVisibleItem + 1
            fragment.lastVisiblePosition = firstVisibleItem + visibleItemCount
            fragment.totalItemCount = totalItemCount
            // Reports mid-scroll only once when forced, or when the first or last row is in view.
            if (fragment.forceVisibleCheck || fragment.firstVisiblePosition == 1 || fragment.lastVisiblePosition == totalItemCount) {
                fragment.forceVisibleCheck = false
                fragment.reportVisibleItems(fragment.collectVisibleItems())
            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            fragment.reportVisibleItems(fragment.collectVisibleItems())
        }
    }

}
