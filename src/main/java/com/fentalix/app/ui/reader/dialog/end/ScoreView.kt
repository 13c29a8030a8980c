package com.fentalix.app.ui.reader.dialog.end

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Row of stars in which the reader scores a finished book.
 */
class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
