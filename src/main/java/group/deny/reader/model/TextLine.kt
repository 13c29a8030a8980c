package group.deny.reader.model

/**
 * One laid-out line: its [words], whether it is the first line of the text and whether it ends a
 * paragraph, the offset of its first character, its paragraph and its measured [width].
 */
class TextLine(
    val words: ArrayList<TextWord>,
    val isFirstLine: Boolean,
    val paragraphEnd: Boolean,
    val startIndex: Int,
    val paragraphId: Int,
    val width: Float
) {
    /** Offset of the line's top in its page column, set when lines are broken into pages. */
    var x: Float = 0f

    /** The line's top on the page: the offset that breaking into pages stored in [x]. */
    val y: Float
        get() = x

    /** True when the line opens a paragraph, that is its first word is indented. */
    val isParagraphStart: Boolean
        get() = words.firstOrNull()?.indented == true

    /** The offset just past the line's last character in the chapter text. */
    val endOffset: Int
        get() = words.lastOrNull()?.let { it.start + it.length } ?: startIndex
}
