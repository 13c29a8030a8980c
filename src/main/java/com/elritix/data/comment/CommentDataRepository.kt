package com.elritix.data.comment

import androidx.activity.t_2
import com.airbnb.epoxy.preload.b_2
import com.elritix.common.network.ApiConfig
import com.elritix.common.network.model.PaginationModel
import com.elritix.common.transform.SingleErrorTransform
import com.elritix.data.comment.network.CommentApi
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import domain.CommentRepository
import io.reactivex.internal.operators.single.SingleSubscribeOn
import io.reactivex.internal.operators.single.j_2
import io.reactivex.schedulers.Schedulers
import app.data.dao.CommentStore

/**
 * Repository over a comment store; every call builds a fresh CommentApi from the store's remote
 * config, so the remote must be a b_2 holding an ApiConfig or the casts throw ClassCastException.
 */
class CommentDataRepository(private val apiClient: CommentStore) : CommentRepository {

    override fun getComments(
        bookId: Int,
        pageSize: Int?,
        sinceId: Int?,
        maxId: Int?
    ): SingleSubscribeOn<*> {
        val remote = apiClient.remote as b_2
        // A null page size falls back to 15 items per page.
        val size = pageSize ?: 15
        val comments = (remote.a as ApiConfig).create(CommentApi::class.java)
            .getComments(bookId, maxId, 2, 0, size, sinceId, 1)
        // Each page is mapped to the domain form, then passed through the store's local state
        // before being returned.
        val mapped = j_2(t_2.c(comments)) { model: PaginationModel<CommentModel> ->
            model.toPaginationComment()
        }
        // Only this method and the delete and like calls set an io scheduler here; the others
        // leave scheduling to the caller.
        return j_2(mapped) { page -> apiClient.withLocalState(page) }
            .subscribeOn(Schedulers.io())
    }

    override fun getNewComments(
        bookId: Int,
        sinceId: Int,
        maxId: Int,
        timeStamp: Int?,
        chapterId: Int?,
        type: Int?
    ): j_2<*, *> {
        val remote = apiClient.remote as b_2
        // Page size here is fixed at 15; timeStamp, chapterId and type may be null and go through
        // unchanged.
        val comments = (remote.a as ApiConfig).create(CommentApi::class.java)
            .getNewComments(bookId, timeStamp, 2, sinceId, 15, chapterId, type, 1, maxId, 0)
        return j_2(t_2.c(comments)) { model: PaginationModel<CommentModel> ->
            model.toPaginationNewComment()
        }
    }

    override fun deleteComment(commentId: Int): j_2<*, *> {
        // The server reply is dropped and mapped to Unit, so callers only learn success or an
        // error from SingleErrorTransform.
        val result = ((apiClient.remote as b_2).a as ApiConfig).create(CommentApi::class.java)
            .deleteComment(commentId)
            .subscribeOn(Schedulers.io())
            .compose(SingleErrorTransform())
        return j_2(result) { _: Any -> Unit }
    }

    override fun sendComments(
        bookId: Int,
        content: String,
        starCount: Int,
        chapterId: Int,
        reviewMode: Int
    ): j_2<*, *> {
        val remote = apiClient.remote as b_2
        val result = (remote.a as ApiConfig).create(CommentApi::class.java)
            .sendComments(CommentPostModel(bookId, content, chapterId, starCount, reviewMode))
        return j_2(t_2.c(result)) { model: PostCommentResultModel -> model.toCommentId() }
    }

    override fun submitCommentLike(commentId: Int, isLiked: Boolean): j_2<*, *> {
        val result = ((apiClient.remote as b_2).a as ApiConfig).create(CommentApi::class.java)
            .submitCommentLike(commentId, if (isLiked) "give" else "cancel")
            .subscribeOn(Schedulers.io())
            .compose(SingleErrorTransform())
        return j_2(result) { _: Any -> Unit }
    }
}
