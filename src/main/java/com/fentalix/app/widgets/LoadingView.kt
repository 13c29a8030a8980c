package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Animated indicator shown while a page loads: the platform's indeterminate spinner.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr)
