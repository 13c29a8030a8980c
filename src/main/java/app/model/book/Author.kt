/*
 * Profile details for a book's author, with name, avatar, fan count and home link.
 */
package app.model.book

data class Author(
    val authorAvatar: String,
    val authorName: String,
    val userId: Int,
    val fansNumber: Int,
    val authorHomeLink: String
)
