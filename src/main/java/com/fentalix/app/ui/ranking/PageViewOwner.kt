/*
 * Defines one read-only View property that implementing screens must provide.
 */
package com.fentalix.app.ui.ranking

import android.view.View

/**
 * A screen that owns the view its pages are drawn in.
 */
interface PageViewOwner {
    val pageView: View
}
