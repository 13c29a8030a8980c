/*
 * Bundles user, book and follow-status integers; isOriginalBook is an Int, not a Boolean.
 */
package app.model2

data class LastPageBookInfo(
    val userId: Int,
    val followStatus: Int,
    val bookId: Int,
    val isOriginalBook: Int
)
