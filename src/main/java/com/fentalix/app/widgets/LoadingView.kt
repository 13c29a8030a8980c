package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Animated indicator shown while a page loads.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
