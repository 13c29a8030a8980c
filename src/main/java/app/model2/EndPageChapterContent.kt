/*
 * Holds one chapter's id, title and content text, all non-null.
 */
package app.model2

data class EndPageChapterContent(
    val id: Int, //章节id
    val title: String,
    val content: String,  //章节详情
)
