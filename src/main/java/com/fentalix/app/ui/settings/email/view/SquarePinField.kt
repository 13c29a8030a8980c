/*
 * An EditText with its cursor and background hidden that draws its own squares in onDraw, one per
 * position up to numberOfFields, reading the current text on each draw. A TextWatcher fires
 * onTextCompleteListener when the length equals numberOfFields. The paints can be recoloured after
 * construction, and each setter redraws.
 */
package com.fentalix.app.ui.settings.email.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field that takes the e-mail PIN code, one square per digit: the square of the next digit is
 * drawn in the highlight colour, the digits in the text colour. When all [numberOfFields] digits
 * are in, [onTextCompleteListener] gets the code.
 */
class SquarePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read on every draw and every text change; changing it neither redraws nor trims text already
     * typed.
     */
    var numberOfFields = 6

    var onTextCompleteListener: ((String) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val squarePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        color = Color.LTGRAY
    }
    /**
     * Copies squarePaint's style and stroke width, changing only the colour.
     */
    private val highlightPaint = Paint(squarePaint).apply { color = Color.DKGRAY }
    private val digitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 22 * density
        color = Color.BLACK
    }

    init {
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString().orEmpty()
                // Only the exact length fires. A longer text does not fire, and deleting then
                // retyping the last digit fires again.
                if (code.length == numberOfFields) onTextCompleteListener?.invoke(code)
            }
        })
    }

    fun setHighlightPaintColor(color: Int) {
        highlightPaint.color = color
        invalidate()
    }

    fun setTextPaintColor(color: Int) {
        digitPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        val gap = 8 * density
        // side is the largest square that fits numberOfFields across with 8 dp gaps and no taller
        // than the view. At density 2, a 600 by 80 px view gives gap 16 and (600 - 80) / 6 ≈ 86.7,
        // so side is 80 and top is 0.
        val side = minOf((width - gap * (numberOfFields - 1)) / numberOfFields, height.toFloat())
        val top = (height - side) / 2
        for (i in 0 until numberOfFields) {
            val left = i * (side + gap)
            // The square at index code.length, the next one to fill, is highlighted; once all
            // digits are in, no square is.
            val paint = if (i == code.length) highlightPaint else squarePaint
            canvas.drawRect(left, top, left + side, top + side, paint)
            if (i < code.length) {
                // Centres the glyph vertically: ascent is negative, so subtracting half of descent
                // plus ascent puts the baseline below the square's middle.
                val baseline = top + side / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2
                canvas.drawText(code.substring(i, i + 1), left + side / 2, baseline, digitPaint)
            }
        }
    }
}
