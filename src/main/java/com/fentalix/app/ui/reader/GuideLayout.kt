package com.fentalix.app.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * First-use guide shown over the reader.
 */
class GuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
