/*
 * Extension functions that turn the comment service's wire models into the app's comment, page and
 * message models. toComment calls itself for each reply, so replies of replies map the same way to
 * any depth. A null reply list stays null rather than becoming empty. toPage leaves the mapping of
 * items to its caller and copies only the paging fields.
 */
package com.elritix.data.comment

import app.comment.Comment
import app.comment.CommentBook
import app.model2.Chapter
import app.model2.Image
import app.model2.Message
import app.model2.Pagination
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

/**
 * The comment service's network models as the app's models, field for field. A comment's chapter
 * carries no vip flag or price, so both map to 0.
 */
internal fun CommentModel.toComment(): Comment = Comment(
    commentId, type, target, top, good, parentId, userId, commentTitle, commentContent, commentTimeSeconds,
    commentTime, sender, voteNum, isVote, userNick, userAvatar, isVip, isAuthor,
    chapter?.let { Chapter(it.id, it.bookId, it.title, vip = 0, price = 0) },
    replay?.map { it.toComment() },
    discountVip,
    commentBook?.let {
        // A book without a cover gets a null Image, and its other fields are copied as they are.
        CommentBook(it.bookId, it.bookName, it.bookStatus, it.className, it.bookWords, it.cover?.let { c -> Image(c.vert) })
    },
    userVipLevel, userVipType
)

/** The page's total and cursors with the items that [items] makes of it. */
internal fun <T, R> PaginationModel<T>.toPage(items: (PaginationModel<T>) -> List<R>): Pagination<R> =
    Pagination(items(this), total, next, nextToken)

internal fun MessageModel.toMessage(): Message = Message(code, desc, message)
