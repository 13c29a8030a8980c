package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Row of stars that shows a book's rating.
 */
class StarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
