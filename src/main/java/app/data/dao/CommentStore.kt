/*
 * Declares comment storage over BookShelfEntity rows, looked up by a book and comment id pair and
 * removed by comment id alone.
 */
package app.data.dao

import entity.BookShelfEntity

interface CommentStore {
    /**
     * Returns null when no row matches the pair.
     */
    fun findComment(bookId: Int, commentId: Int): BookShelfEntity?

    fun saveComment(entity: BookShelfEntity)

    fun removeComment(commentId: Int)

    fun setCommentLiked(bookId: Int, commentId: Int, liked: Boolean)

    fun updateComment(uid: Int, favTime: Long, bookId: Int)

    fun clearComments()

    fun getCommentCount(bookId: Int, commentId: Int)

    fun setCommentState(firstChapterId: Int, bookId: Int)
}
