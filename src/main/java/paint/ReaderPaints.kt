/*
 * Creates three anti-aliased text paints and exposes them again under role names. textPaint is
 * primary, titlePaint is ruby, and infoPaint and footerPaint are both the one secondary object, so
 * a change made through any alias shows in the others.
 */
package paint

import android.graphics.Paint
import android.text.TextPaint
import kotlin.math.abs

/**
 * The paints of the reader's pages: [primary] for the body text, [secondary] for the header and
 * footer notes, [ruby] for the chapter title, and the ones the page info and cover draw with.
 */
class ReaderPaints {

    val primary = TextPaint(Paint.ANTI_ALIAS_FLAG)

    val secondary = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Fake bold thickens the strokes when drawing, so titles look bold without a bold typeface.
     */
    val ruby = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }

    /** The body text paint. */
    val textPaint: TextPaint
        get() = primary

    /** The paint of the time and page number notes. */
    val infoPaint: TextPaint
        get() = secondary

    /** The paint of the chapter and book titles. */
    val titlePaint: TextPaint
        get() = ruby

    /** The paint of the footer notes. */
    val footerPaint: TextPaint
        get() = secondary

    /** A footer paint that the cover centres its copyright line with. */
    val centeredFooterPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /** Height of a title line. */
    val lineHeight: Float
        get() = ruby.fontSpacing

    /**
     * The function form also returns the title paint's font spacing, not the body paint's.
     */
    fun lineHeight(): Float = lineHeight

    /** Height of the header and footer note lines. */
    val footerOffset: Float
        get() = abs(secondary.ascent()) + secondary.descent()
}
