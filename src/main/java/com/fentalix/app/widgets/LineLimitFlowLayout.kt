package com.fentalix.app.widgets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.internal.FlowLayout

/**
 * Flow layout of book tags that wraps them onto a limited number of lines.
 */
class LineLimitFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr)
