/*
 * Each comment operation is an RxJava Single that emits one result or one error. Paging uses
 * sinceId and maxId cursors, which are nullable in getComments and required in getNewComments.
 * Posting returns a PostCommentResult, while deleting and liking return a Message.
 */
package domain

import app.comment.Comment
import app.comment.PostCommentResult
import app.model2.Message
import app.model2.Pagination
import io.reactivex.Single

/**
 * The comments of books: pages of them, the latest ones, posting, deleting and liking.
 */
interface CommentRepository {
    fun getComments(bookId: Int, pageSize: Int?, sinceId: Int?, maxId: Int?): Single<Pagination<Comment>>

    fun getNewComments(
        bookId: Int,
        sinceId: Int,
        maxId: Int,
        timeStamp: Int?,
        chapterId: Int?,
        type: Int?
    ): Single<Pagination<Comment>>

    fun deleteComment(commentId: Int): Single<Message>

    fun sendComments(
        bookId: Int,
        content: String,
        starCount: Int,
        chapterId: Int,
        reviewMode: Int
    ): Single<PostCommentResult>

    fun submitCommentLike(commentId: Int, isLiked: Boolean): Single<Message>
}
