/*
 * Sets the view's bottom padding to the bottom system inset and keeps its other padding. Above
 * Android 10 only the navigation-bar inset counts; older versions use the system-window bottom
 * inset.
 */
package com.fentalix.app.ui.reader

import android.os.Build
import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val paddingBottom: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            insets.systemWindowInsetBottom
        }
        // The bottom padding is replaced, not added to, so repeated inset dispatches never stack
        // padding.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
