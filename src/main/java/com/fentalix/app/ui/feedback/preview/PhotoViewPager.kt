/*
 * Touch interception is the only thing that differs from a plain ViewPager; the two-argument
 * constructor lets layouts inflate it.
 */
package com.fentalix.app.ui.feedback.preview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager for zoomable photos: a pinch that the photo view handles can leave the pager with a
 * pointer index it no longer knows, which ViewPager answers with IllegalArgumentException; such an
 * event is not intercepted.
 */
class PhotoViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Not intercepting leaves the event with the child, so the gesture keeps going to the
            // photo instead of turning the page.
            false
        }
}
