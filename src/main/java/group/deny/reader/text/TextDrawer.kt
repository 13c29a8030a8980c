/*
 * Places each word of a line by adding its measured width to a running x, plus an even extra gap
 * when justifying. It draws the word on the baseline found from the line's top offset and the
 * paint's ascent.
 */
package group.deny.reader.text

import android.graphics.Canvas
import android.text.TextPaint
import group.deny.reader.model.TextLine
import kotlin.math.abs

/**
 * Draws laid-out text lines.
 */
object TextDrawer {

    /**
     * Draws [line] of [text] at its top offset: a paragraph's first line starts after [indent]; with
     * [justify] every line but a paragraph's last is stretched to [width] by widening the gaps
     * between its words.
     */
    fun drawTextLine(
        canvas: Canvas,
        text: String,
        line: TextLine,
        width: Float,
        indent: Float,
        paint: TextPaint,
        justify: Boolean
    ) {
        val words = line.words
        if (words.isEmpty()) return
        val startX = if (line.isParagraphStart) indent else 0f
        val used = words.sumOf { it.width.toDouble() }.toFloat()
        val gap = if (justify && !line.paragraphEnd && words.size > 1) {
            // For width 300, indent 20 and words 50, 60 and 70 wide, each of the two gaps is (300
            // - 20 - 180) / 2 = 50. A line already wider than that gets a gap of 0.
            maxOf(0f, (width - startX - used) / (words.size - 1))
        } else {
            0f
        }
        // ascent is negative, so its absolute value moves from the line's top down to the
        // baseline.
        val baseline = line.y + abs(paint.ascent())
        var x = startX
        for (word in words) {
            // A line feed closes its paragraph and draws nothing.
            val end = if (word.length > 0 && text[word.start + word.length - 1] == '\n') {
                word.start + word.length - 1
            } else {
                word.start + word.length
            }
            canvas.drawText(text, word.start, end, x, baseline, paint)
            x += word.width + gap
        }
    }
}
