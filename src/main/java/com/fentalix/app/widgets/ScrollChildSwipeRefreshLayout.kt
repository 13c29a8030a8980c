/*
 * A SwipeRefreshLayout that can decide whether a pull starts a refresh from a chosen view instead
 * of its direct child.
 */
package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh layout around a scrolling list.
 */
class ScrollChildSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var scrollUpChild: View? = null

    /**
     * The list inside, which may sit deeper than the direct child: a pull refreshes only when it
     * is scrolled to its top.
     */
    fun setScollUpChild(view: View) {
        scrollUpChild = view
    }

    /**
     * canScrollVertically(-1) is true while the view can still scroll up; with no view set, the
     * base check of the direct child applies.
     */
    override fun canChildScrollUp(): Boolean =
        scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()
}
