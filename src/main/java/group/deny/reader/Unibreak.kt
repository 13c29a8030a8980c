/*
 * Fills byte arrays owned by the caller, one pass per text, looking only at each character and the
 * one after it. The array must hold at least text.length entries, and an empty text writes
 * nothing. For word breaks, whitespace, letters or digits (apostrophes count as letters) and all
 * other marks form three kinds, and a word ends wherever the kind changes.
 */
package group.deny.reader

/**
 * Word and line break opportunities of a text, one value a character for the position after it,
 * with the values of libunibreak: line breaks 0 must break, 1 allow break, 2 no break; word breaks
 * 0 break, 1 no break. The last character of the text always ends a line and a word.
 */
object Unibreak {

    const val LINEBREAK_MUSTBREAK: Byte = 0
    const val LINEBREAK_ALLOWBREAK: Byte = 1
    const val LINEBREAK_NOBREAK: Byte = 2

    const val WORDBREAK_BREAK: Byte = 0
    const val WORDBREAK_NOBREAK: Byte = 1

    /** Punctuation that may not start a line. */
    private const val NO_START = "，。！？、；：,.!?;:)]}）】』」”’》〉…—-"

    /** Punctuation that may not end a line. */
    private const val NO_END = "（【『「“‘《〈([{"

    /** Writes the word breaks of [text] into [breaks]. */
    fun setWordBreaks(text: String, lang: String, breaks: ByteArray) {
        // The check i == last comes first, so text[i + 1] is never read past the end. Example "ab
        // c": no break after a, and a break after b, after the space and after c.
        val last = text.length - 1
        for (i in 0..last) {
            breaks[i] = if (i == last || text[i] == '\n' || isIdeograph(text[i]) || isIdeograph(text[i + 1]) ||
                kind(text[i]) != kind(text[i + 1]) || kind(text[i]) == PUNCTUATION
            ) WORDBREAK_BREAK else WORDBREAK_NOBREAK
        }
    }

    /** Writes the line breaks of [text] into [breaks]. */
    fun setLineBreakString(text: String, lang: String, breaks: ByteArray) {
        val last = text.length - 1
        for (i in 0..last) {
            val c = text[i]
            // Cases are tried in order. A line feed must break even when punctuation follows it,
            // and a break just before a line feed is refused so the feed stays on its line.
            breaks[i] = when {
                i == last || c == '\n' -> LINEBREAK_MUSTBREAK
                text[i + 1] == '\n' || NO_START.indexOf(text[i + 1]) >= 0 || NO_END.indexOf(c) >= 0 -> LINEBREAK_NOBREAK
                Character.isWhitespace(c) -> if (Character.isWhitespace(text[i + 1])) LINEBREAK_NOBREAK else LINEBREAK_ALLOWBREAK
                // Breaks fall after a run of spaces, never before it. In "a b" the a gets no break
                // and the space gets an allowed one.
                Character.isWhitespace(text[i + 1]) -> LINEBREAK_NOBREAK
                c == '-' || isIdeograph(c) || isIdeograph(text[i + 1]) || NO_START.indexOf(c) >= 0 -> LINEBREAK_ALLOWBREAK
                else -> LINEBREAK_NOBREAK
            }
        }
    }

    private const val SPACE = 0
    private const val LETTER = 1
    private const val PUNCTUATION = 2

    private fun kind(c: Char): Int = when {
        Character.isWhitespace(c) -> SPACE
        Character.isLetterOrDigit(c) || c == '\'' || c == '’' -> LETTER
        else -> PUNCTUATION
    }

    private fun isIdeograph(c: Char): Boolean = Character.isIdeographic(c.code) ||
        Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
        Character.UnicodeBlock.of(c) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
}
