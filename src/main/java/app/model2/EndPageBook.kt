package app.model2

/**
 * Only the constructor fields take part in equality, so two books differing only by selection
 * compare equal.
 */
data class EndPageBook(
    val bookId: Int,
    val wordCount: Int,
    val label: String,
    val status: Int,
    val subclassId: Int,
    val authorName: String,
    val shortIntro: String,
    val sectionId: Int,
    val lastChapterId: Int,
    val lastChapterTitle: String,
    val name: String,
    val bookAddonIcon: String,
    val intro: String,
    val subclassName: String,
    val readNumber: Int,
    val cover: Image?,
    val totalRows: Int,
    val posId: Int,
    val continueChapterId: Int,
    val badgeText: String,
    val recommendText: String,
    val chapters: List<EndPageChapterContent>,
    val score: Float,
    val totalPv: String,
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; a copy starts
     * unselected.
     */
    var selected = false

    /** The pages of the end page's recommendation: each request brings one book, so one page a row. */
    val pageCount: Int get() = totalRows
}
