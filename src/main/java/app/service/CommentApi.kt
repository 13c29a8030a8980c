package app.service

import io.reactivex.internal.operators.single.j_2

/**
 * Remote comment listing per book and page, and posting.
 */
interface CommentApi {

    fun getCommentList(bookId: Int, page: Int): j_2<*>

    fun postComment(content: String)
}
