package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Reader view that draws the pages of a chapter and turns them.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
