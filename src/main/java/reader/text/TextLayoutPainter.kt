/*
 * Lays out and paints reader text with the shared ReaderPaints, styled from an OptionConfig.
 * Construction registers it as a change observer and applies the config once, and every later
 * option change repeats that update, so typeface, sizes, colours and indentWidth follow the
 * config. layoutText segments text with the "zh" rules, measures the words with the ruby paint and
 * packs them into lines. drawLine paints those lines with the same ruby paint, so drawn widths
 * match the measured ones, while drawText uses the secondary paint.
 */
package reader.text

import android.graphics.Canvas
import group.deny.reader.config.OptionConfig
import group.deny.reader.model.TextLine
import group.deny.reader.model.TextWord
import paint.ReaderPaints
import kotlin.math.abs

class TextLayoutPainter(
    val paints: ReaderPaints,
    val config: OptionConfig
) : OptionConfig.ChangeObserver {

    var width = 0f
    var height = 0f

    // 每行缩进的宽度
    var indentWidth = 0f

    init {
        config.addObserver(this)
        updatePaints()
    }

    /**
     * 计算文本在页面上的样式
     */
    fun layoutText(availableWidth: Float?, text: String): ArrayList<TextLine> {
        // 分割成一个个的单词
        val words = splitText(text)
        // A null width falls back to width minus both margins, so width must be set before such a
        // call.
        val maxW = availableWidth ?: getAvailableWidth()

        // 测量每个单词的宽度
        TextLayoutUtils.measureWords(words, paints.ruby)

        val lines = TextLayoutUtils.packLines(words, 0f, maxW)
        return lines
    }

    /**
     * 按中文规则分词
     */
    fun splitText(text: String): ArrayList<TextWord> {
        return TextLayoutUtils.segmentText(text, "zh")
    }

    /**
     * 渲染行文本
     */
    fun drawLine(canvas: Canvas, text: String, line: TextLine, x: Float, y: Float) {
        var currentX = x
        // 标准起始点，绘制基线
        val textP = paints.ruby
        // Canvas.drawText places text on a baseline, so adding the ascent's distance turns y, the
        // line's top, into that baseline.
        val adjustY2 = y + abs(textP.ascent())
        // 绘制每个单词
        for (word in line.words) {
            // Each word is drawn from the full text at its own offsets and advanced by its
            // measured width, so the words must have been measured first.
            canvas.drawText(text, word.start, word.start + word.length, currentX, adjustY2, textP)
            currentX += word.width
        }
    }

    /**
     * 渲染文本
     */
    fun drawText(canvas: Canvas, text: String, x: Float, y: Float) {
        // 标准起始点，绘制基线
        val textP = paints.secondary
        val adjustY = y + abs(textP.ascent())
        canvas.drawText(text, x, adjustY, textP)
        val w = textP.measureText(text)
    }

    fun getAvailableWidth(): Float {
        // For example, a width of 1080 with margins of 40 and 40 leaves 1000.
        return width - config.getMarginStart2() - config.getMarginEnd2()
    }

    fun updatePaints() {
        val typeface = config.typeface
        paints.primary.typeface = typeface
        paints.secondary.typeface = typeface
        paints.ruby.typeface = typeface

        paints.primary.textSize = config.getPrimaryFontSize2().toFloat()
        paints.secondary.textSize = config.getSecondaryFontSize2().toFloat()
        // The ruby size is 1.35 times the primary size, truncated to a whole number: 20 gives 27,
        // and 15 gives 20.
        paints.ruby.textSize = (config.getPrimaryFontSize2() * 1.35).toInt().toFloat()

        paints.primary.color = config.getThemeStyle()
        paints.secondary.color = config.theme.secondaryTextColor()
        paints.ruby.color = config.getThemeStyle()
        indentWidth = paints.primary.measureText("缩进")
    }

    override fun onOptionsChanged(
        sizeChanged: Boolean,
        spacingChanged: Boolean,
        themeChanged: Boolean
    ) {
        updatePaints()
    }

    companion object {
        /** Splits [text] into words with [layout]'s rules. */
        fun splitText(layout: TextLayoutPainter, text: String): ArrayList<TextWord> = layout.splitText(text)
    }
}

/** The text colour of the config's theme. */
fun OptionConfig.getThemeStyle(): Int = themeStyle
