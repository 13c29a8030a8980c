/*
 * Each time window insets are dispatched, it reads the status bar's top inset and uses it as its
 * top padding, leaving the other sides unchanged.
 */
package group.deny.app.reader

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat

/**
 * Reader header that makes room for the system bar insets: the status bar's height as its top
 * padding.
 */
class InsetsHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // The status-bar inset drops to 0 while the bars are hidden, so the header then loses its
        // top padding.
        val top = WindowInsetsCompat.toWindowInsetsCompat(insets, this).getInsets(WindowInsetsCompat.Type.statusBars()).top
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
        return super.onApplyWindowInsets(insets)
    }
}
