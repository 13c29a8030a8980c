/*
 * Leaves the click action abstract. The pressed colour appears only after a caller sets the flag
 * and the text is drawn again.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in [normalColor], or in [pressedColor] while it is pressed
 * ([setHighlighted]); [underline] underlines it.
 */
abstract class ColoredClickableSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val underline: Boolean
) : ClickableSpan() {

    var isHighlighted: Boolean = false
        private set

    fun setHighlighted(highlighted: Boolean) {
        isHighlighted = highlighted
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so this replaces the link colour and underline that ClickableSpan
        // would set, and underline false removes the underline.
        ds.color = if (isHighlighted) pressedColor else normalColor
        ds.isUnderlineText = underline
    }
}
