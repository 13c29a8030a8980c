// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout, which no registry serves: a row whose first
// child is its content and whose other children are its menu, written from this app's callers only.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list row with a menu behind its content.
 */
public class SwipeMenuLayout extends FrameLayout {
    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        // There is no swipe handling, so the children just overlap; the library's layout slides
        // the menu into view on a sideways drag.
        super(context, attrs);
    }
}
