package group.deny.reader.model

/**
 * One unbreakable run of a chapter's text: [length] characters from [start]. [indented] marks the
 * first word of a paragraph, [paragraphEnd] the word that closes one, [breakAfter] a word after
 * which a line may break.
 */
class TextWord(
    val start: Int,
    val length: Int,
    val indented: Boolean,
    val paragraphEnd: Boolean,
    val breakAfter: Boolean,
    val breakBefore: Boolean = false,
    val isImage: Boolean = false
) {
    /** The word's characters. */
    var text: CharSequence = ""

    /** Width measured with the body paint. */
    var width: Float = 0f
}
