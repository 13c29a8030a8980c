package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Banner that pages through promotion images.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
