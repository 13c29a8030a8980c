/*
 * Turns text into measured words, then lines, then page groups, in steps meant to run in order.
 * segmentText cuts the text at Unibreak break anchors, measureWords fills in each word's width,
 * packLines joins words into lines no wider than a limit, and breakLines stacks lines into groups
 * within a limit. Words keep start and length offsets into the source text, and measuring reads
 * the text slice set while segmenting. dashWidth is shared object state that every measuring pass
 * overwrites.
 */
package reader.text

import android.text.TextPaint
import group.deny.reader.Unibreak
import group.deny.reader.model.Page
import group.deny.reader.model.TextLine
import group.deny.reader.model.TextWord

object TextLayoutUtils {

    /**
     * Width of a hyphen in the paint last passed to measureWords; it stays zero until the first
     * call.
     */
    var dashWidth = 0f

    /**
     * 用断词锚点字符串分割成一词词
     */
    fun segmentText(
        src: String,

        lang: String
    ): ArrayList<TextWord> {
        val words = ArrayList<TextWord>()
        // Both break arrays hold one entry per character, and Unibreak fills them in place; an
        // empty string yields no words.
        val last = src.length
        // 生成逐字符的断词锚点
        val charBreaks = ByteArray(last)
        Unibreak.setWordBreaks(src, lang, charBreaks)
        // 生成逐字符的换行
        val lineBreaksChar = ByteArray(src.length)
        Unibreak.setLineBreakString(src, lang, lineBreaksChar)

        // Index of the previous break point; starting at -1 makes the first word start at 0.
        var last2 = -1
        // Starts true so the first word is indented; after that, a word is indented only when the
        // word before it ended a paragraph.
        var lastParagraphEnd = true
        for (i in 0 until last) {
            val cHalf = charBreaks[i]
            // 换行类型
            val lBreak = lineBreaksChar[i]
            // 是否是段落结束
            val isParagraphEnd = lBreak.toInt() == 0 || lBreak.toInt() == 4
            // 是否可在此词之后换行
            val noBreak = lBreak.toInt() == 1 || isParagraphEnd
            // 如果是一个断点，则生成一个单词
            if (cHalf.toInt() == 0 || isParagraphEnd) {
                val indent = lastParagraphEnd
                // With break points at indices 2 and 5, the first word gets start 0 and length 3;
                // last2 then becomes 2, and the second word gets start 3 and length 3.
                val word = TextWord(
                    last2 + 1,
                    i - last2,
                    indent,
                    isParagraphEnd,
                    noBreak,
                    breakBefore = cHalf.toInt() == 0 || lBreak.toInt() == 1,
                    isImage = false
                )
                last2 = i
                // 截取子字符串，加到单词列表中
                word.text = src.subSequence(word.start, word.start + word.length)
                words.add(word)
                lastParagraphEnd = isParagraphEnd
            }
        }
        return words
    }

    /**
     * 测量每个单词的宽度
     */
    fun measureWords(words: List<TextWord>, paint: TextPaint) {
        // Measured with the same paint as the words, so hyphen and word widths share one font and
        // size.
        dashWidth = paint.measureText("-")
        for (word in words) {
            word.width = paint.measureText(word.text, 0, word.length)
        }
    }

    /**
     * 将字拼凑成行
     */
    fun packLines(
        words: List<TextWord>,
        startX: Float,
        maxWidth: Float
    ): ArrayList<TextLine> {
        // wordOfLine gathers words up to the next breakAfter word as one unbreakable run of width
        // groupWidth, and wordsGroup holds the runs already placed on the current line.
        val lines = ArrayList<TextLine>()
        var wordsGroup = ArrayList<TextWord>()
        val wordOfLine = ArrayList<TextWord>()
        var groupWidth = 0f
        var startIndex = 0
        var groupStartIndex = 0
        var isFirstLine = true
        var lineWidth = 0f
        var paragraphIndex = 0

        for (word in words) {
            groupWidth += word.width
            if (wordOfLine.isEmpty()) {
                groupStartIndex = word.start
                if (wordsGroup.isEmpty()) {
                    startIndex = groupStartIndex
                }
            }
            wordOfLine.add(word)
            // 缩进的词从起始位置开始计算宽度
            if (word.indented) {
                lineWidth = startX
            }
            // 只在可换行处结算
            if (!word.breakAfter) {
                // Runs are placed only at a word that allows a break after it, so a run never
                // splits across lines.
                continue
            }
            // With maxWidth 100, runs of width 40 and 30 fit and bring lineWidth to 70; a run of
            // 50 would give 120, so the line of the first two is emitted and the 50 run opens the
            // next line.
            val nextWidth = lineWidth + groupWidth
            if (nextWidth <= maxWidth) {
                wordsGroup.addAll(wordOfLine)
                lineWidth = nextWidth
            } else {
                // 超过了最大宽度，换行了
                lines.add(
                    TextLine(
                        wordsGroup,
                        isFirstLine,
                        false,
                        startIndex,
                        paragraphIndex,
                        lineWidth
                    )
                )
                wordsGroup = ArrayList()
                wordsGroup.addAll(wordOfLine)
                lineWidth = groupWidth
                startIndex = groupStartIndex
                isFirstLine = false
            }
            wordOfLine.clear()
            // 段落结束，结束当前行
            if (word.paragraphEnd) {
                // A paragraph end closes the current line at once, whatever its width, and moves
                // on to the next paragraph index.
                lines.add(
                    TextLine(
                        wordsGroup,
                        isFirstLine,
                        true,
                        startIndex,
                        paragraphIndex,
                        lineWidth
                    )
                )
                wordsGroup = ArrayList()
                paragraphIndex++
                startIndex = groupStartIndex
                groupWidth = 0f
                isFirstLine = false
                continue
            }
            groupWidth = 0f
        }
        return lines
    }

    /**
     * 将行分组成页
     */
    fun breakLines(
        startX: Float,
        maxWidth: Float,

        lines: ArrayList<TextLine>,
        lineHeight: Float,
        lineSpacing: Float,
        paragraphHeight: Float
    ): ArrayList<Page.LineGroup> {
        val lineGroups = ArrayList<Page.LineGroup>()
        // Reads the first line's startIndex, so it needs a non-empty list; it stores the room left
        // as maxWidth minus the used amount.
        fun addLine(lineWidth: Float, wordOfLine: ArrayList<TextLine>) {
            val lineGroup =
                Page.LineGroup(
                    index = lineGroups.size,
                    textLines = wordOfLine,
                    textStartIndex = wordOfLine[0].startIndex,
                    maxWidth = maxWidth - lineWidth,
                    usedWidth = lineWidth
                )
            lineGroups.add(lineGroup)
        }

        var wordsGroup = ArrayList<TextLine>()
        var lineWidth = startX
        // With startX 0, lineHeight 20, lineSpacing 5 and maxWidth 50: the first line goes at 0
        // and moves the offset to 25, and the second goes at 25 and moves it to 70. The third
        // would reach 90, so the first two form a group and the third opens the next.
        for (line in lines) {
            // Lines stack vertically here: lineWidth acts as the running y, and lineHeight is added
            // before each line.
            val nextLine = lineWidth + lineHeight
            // 加上间距后仍在范围内
            if (nextLine <= maxWidth) {
                line.x = lineWidth
                wordsGroup.add(line)
                line.let {
                    // Paragraph ends add paragraphHeight on top of lineSpacing.
                    lineWidth = nextLine + if (line.paragraphEnd) {
                        lineSpacing + paragraphHeight
                    } else {
                        lineSpacing
                    }
                }
            } else {
                // The overflowing line starts a new group at 0, and the offset becomes lineHeight
                // plus that line's spacing, which is what the fitting branch would compute from 0.
                addLine(lineWidth, wordsGroup)
                wordsGroup = arrayListOf(line)
                line.x = 0f
                lineWidth = if (line.paragraphEnd) {
                    lineSpacing + paragraphHeight
                } else {
                    lineSpacing
                }
                lineWidth += lineHeight
            }
        }
        // Closes the last, partly filled group; an empty line list yields no groups.
        if (wordsGroup.isNotEmpty()) {
            addLine(lineWidth, wordsGroup)
        }
        ArrayList<Page.LineGroup>()
        return lineGroups
    }
}
