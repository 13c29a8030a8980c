/*
 * Fetches, posts, deletes and likes book comments, and also reports comments and blocks users, by
 * creating a service from apiClient.remote on each call and mapping its network models to app
 * models. Most calls pass the reply through transformSingle before their mapper, while
 * deleteComment and submitCommentLike compose SingleErrorTransform instead. Only getComments
 * passes its page through apiClient.withLocalState, and only submitCommentLike runs an action on
 * subscribe. getNewComments and sendComments set no scheduler of their own, unlike the other
 * calls.
 */
package com.elritix.data.comment

import app.comment.Comment
import app.comment.PostCommentResult
import app.model2.ComplaintChapter
import app.model2.ComplaintChapterData
import app.model2.Message
import app.model2.Pagination
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.common.transform.transformSingle
import com.elritix.data.comment.network.CommentApi
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import com.elritix.data.network.NetworkApi
import domain.CommentRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import store.CommentStore

/**
 * Repository over a comment store; every call builds a fresh CommentApi from the store's remote
 * config.
 */
class CommentDataRepository(internal val apiClient: CommentStore) : CommentRepository {

    override fun getComments(
        bookId: Int,
        pageSize: Int?,
        sinceId: Int?,
        maxId: Int?
    ): Single<Pagination<Comment>> {
        val remote = apiClient.remote
        // A null pageSize falls back to 15 items; getNewComments always asks for 15.
        val size = pageSize ?: 15
        // The literal arguments are passed as they stand, in the order the CommentApi method
        // declares; note that maxId comes before sinceId here.
        val comments = remote.create(CommentApi::class.java)
            .getComments(bookId, maxId, 2, 0, size, sinceId, 1)
        val mapped = comments.transformSingle().map { model: PaginationModel<CommentModel> ->
            GetCommentsPageMapper(model)
        }
        // withLocalState runs on each mapped page before it reaches the subscriber, and
        // subscribeOn puts the request and both maps on the io scheduler.
        return mapped.map { page -> apiClient.withLocalState(page) }
            .subscribeOn(Schedulers.io())
    }

    override fun getNewComments(
        bookId: Int,
        sinceId: Int,
        maxId: Int,
        timeStamp: Int?,
        chapterId: Int?,
        type: Int?
    ): Single<Pagination<Comment>> {
        val remote = apiClient.remote
        // Unlike getComments, this result skips withLocalState and sets no scheduler.
        val comments = remote.create(CommentApi::class.java)
            .getNewComments(bookId, timeStamp, 2, sinceId, 15, chapterId, type, 1, maxId, 0)
        return comments.transformSingle().map { model: PaginationModel<CommentModel> ->
            GetNewCommentsPageMapper(model)
        }
    }

    override fun deleteComment(commentId: Int): Single<Message> {
        // The server reply is mapped to a Message; a failure comes as the error of
        // SingleErrorTransform.
        val result = apiClient.remote.create(CommentApi::class.java)
            .deleteComment(commentId)
            .subscribeOn(Schedulers.io())
            .compose(SingleErrorTransform())
        return result.map(DeleteCommentMapper)
    }

    override fun sendComments(
        bookId: Int,
        content: String,
        starCount: Int,
        chapterId: Int,
        reviewMode: Int
    ): Single<PostCommentResult> {
        val remote = apiClient.remote
        // CommentPostModel takes chapterId before starCount, the reverse of this method's
        // parameter order, so keep the arguments aligned by position when editing.
        val result = remote.create(CommentApi::class.java)
            .sendComments(CommentPostModel(bookId, content, chapterId, starCount, reviewMode))
        return result.transformSingle().map { model: PostCommentResultModel -> SendCommentsMapper(model) }
    }

    override fun submitCommentLike(commentId: Int, isLiked: Boolean): Single<Message> {
        // isLiked true sends "give" and false sends "cancel". UpdateCommentLikeAction runs at
        // subscription, before the server replies, so it runs even when the request later fails;
        // sitting above subscribeOn, it runs on an io thread.
        val result = apiClient.remote.create(CommentApi::class.java)
            .submitCommentLike(commentId, if (isLiked) "give" else "cancel")
            .doOnSubscribe { UpdateCommentLikeAction(this, commentId, isLiked)(it) }
            .subscribeOn(Schedulers.io())
            .compose(SingleErrorTransform())
        // SubmitCommentLikeMapper only sees replies that passed SingleErrorTransform; errors skip
        // the map.
        return result.map(SubmitCommentLikeMapper)
    }

    /** The comments on paragraph [paragraph] (numbered from 1) of [chapterId] in [bookId], newest first. */
    fun getParagraphComments(bookId: Int, chapterId: Int, paragraph: Int): Single<List<Comment>> =
        apiClient.remote.create(CommentApi::class.java).getParagraphComments(bookId, chapterId, paragraph, 2, 50)
            .transformSingle()
            .map { FetchChapterCommentsListMapper(FetchChapterCommentsPageMapper(it)) }
            .subscribeOn(Schedulers.io())

    /** Reports [commentId] for the reason [complaintType] (comment.complaint_save). */
    fun reportComment(commentId: Int, complaintType: Int): Single<ComplaintChapter> =
        apiClient.remote.create(NetworkApi::class.java).complainComment(commentId, complaintType)
            .transformSingle()
            .map { ComplaintChapter(it.code, it.desc, ComplaintChapterData(it.data.number, it.data.shield, it.data.status)) }
            .subscribeOn(Schedulers.io())

    /** Blocks the user [blockUserId] (user.block): their comments are no longer listed to this user. */
    fun blockUser(blockUserId: String): Single<Message> =
        apiClient.remote.create(NetworkApi::class.java).blockUser(blockUserId)
            .transformSingle()
            .map { it.toMessage() }
            .subscribeOn(Schedulers.io())
}
