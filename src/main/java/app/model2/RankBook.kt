package app.model2

/**
 * One book of a ranking as the screens keep it: its place, the value it ranks by, and the book.
 */
data class RankBook(
    val ranking: Int,
    val rankingValue: String,
    val authorName: String,
    val className: String,
    val bookId: Int,
    @JvmField val name: String,
    val shortIntro: String,
    val cover: Image?,
    val tags: String,
    val subclassName: String,
    val updateTime: Long,
    val giftSwitch: Int,
    val authorId: Int,
    val authorPortrait: String,
    val bookTag: String,
    val badgeText: String,
    val hint: String,
    val wordCount: Int
) {
    /** The book's id, as the ranking item's model reads it. */
    @JvmField
    val id: Int = bookId
}
