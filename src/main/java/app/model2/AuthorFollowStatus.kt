/*
 * Pairs an Author with its own follow flag, which is stored apart from Author.followed.
 */
package app.model2

data class AuthorFollowStatus(
    val author: Author,
    val followStatus: Boolean
)
