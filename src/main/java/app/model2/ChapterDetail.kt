/*
 * Chapter record; prevChapter and nextChapter nest the same type and may be null.
 */
package app.model2

data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail?,
    val nextChapter: ChapterDetail?,
    val content: String,
    val hash: Int,
    val chapterCode: Int
)
