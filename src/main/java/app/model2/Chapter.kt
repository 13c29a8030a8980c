package app.model2

/**
 * Only id, bookId, title, vip and price must be supplied; code, sequence, wordCount and pubTime
 * default to zero when omitted.
 */
data class Chapter(
    val id: Int,
    val bookId: Int,
    val title: String,
    val vip: Int,
    val code: Int = 0,
    val sequence: Int = 0,
    val wordCount: Int = 0,
    val pubTime: Int = 0,
    val price: Int,
) {
    /** The chapter's id under the name the reader's index reads it by. */
    val chapterId: Int
        get() = id
}
