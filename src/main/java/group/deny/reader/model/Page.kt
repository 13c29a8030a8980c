package group.deny.reader.model

/**
 * One page of a chapter: a blank (header) page or a page of text lines.
 */
sealed class Page {

    /** A page that shows no text, ahead of a chapter that has a header page. */
    class BlankPage : Page()

    /**
     * A page of [lines] whose first character is [startIndex] of the chapter text; [sectionType] 0 is
     * the chapter's first page, which carries its title; [remainingSpace] is the height left below
     * the last line.
     */
    open class TextPage(
        val lines: ArrayList<TextLine>,
        val startIndex: Int,
        val sectionType: Int,
        val remainingSpace: Float
    ) : Page() {
        /** The offset of the page's first character in the chapter text: [startIndex]. */
        val startOffset: Int
            get() = startIndex
    }

    /**
     * The lines that fill one page, as breaking into pages makes them: the [index] of the page in
     * the chapter, the height still free ([maxWidth]) and the height used ([usedWidth]).
     */
    class LineGroup(
        val index: Int,
        val textLines: ArrayList<TextLine>,
        val textStartIndex: Int,
        val maxWidth: Float,
        val usedWidth: Float
    ) : TextPage(textLines, textStartIndex, if (index == 0) 0 else 1, maxWidth)
}
