package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Row of stars in which the user rates a book.
 */
class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
