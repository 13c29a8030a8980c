package com.fentalix.app.ui.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Reader settings panel: font, size, spacing, theme and page mode.
 */
class ReaderSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
