/*
 * Reads comment pages as a Single; postComment returns Unit, giving callers no completion signal.
 */
package app.service

import io.reactivex.Single

interface CommentApi {

    fun getCommentList(bookId: Int, page: Int): Single<*>

    fun postComment(content: String)
}
