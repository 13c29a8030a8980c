package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Reader header that makes room for the system bar insets.
 */
class InsetsHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
