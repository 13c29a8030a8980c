package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Banner of recommended books.
 */
class RecommendBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
