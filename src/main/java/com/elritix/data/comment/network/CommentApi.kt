/*
 * Declares the Retrofit calls for a book's comments: two kinds of paged listing, the comments of
 * one paragraph, and deleting, posting and liking a comment. Each call returns an RxJava Single
 * that sends the request only when it is subscribed to, then emits the decoded reply once or fails
 * with the error. Retrofit leaves a @Query out of the URL when its value is null, so a null maxId,
 * sinceId, timeStamp, chapterId or type adds nothing to the URL for that key.
 */
package com.elritix.data.comment.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import com.elritix.data.comment.network.model.PostCommentResultModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The comment service, made from the same ApiConfig as NetworkApi. The code names none of its
 * endpoints, so the paths and parameter names follow the v1/<module>.<action> form and the keys of
 * CommentModel; the arguments are those CommentDataRepository passes, in its order. Internal, like
 * PostCommentResultModel, the reply of sendComments.
 */
internal interface CommentApi {

    /** A page of a book's comments, older than maxId and newer than sinceId when they are given. */
    @GET("v1/comment.list")
    fun getComments(
        @Query("comment_target") bookId: Int,
        @Query("max_id") maxId: Int?,
        @Query("comment_type") commentType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("since_id") sinceId: Int?,
        @Query("is_html") isHtml: Int
    ): Single<PaginationModel<CommentModel>>

    /** Like getComments, for the latest comments, optionally of one chapter and one kind. */
    @GET("v1/comment.list_new")
    fun getNewComments(
        @Query("comment_target") bookId: Int,
        @Query("timestamp") timeStamp: Int?,
        @Query("comment_type") commentType: Int,
        @Query("since_id") sinceId: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("type") type: Int?,
        @Query("is_html") isHtml: Int,
        @Query("max_id") maxId: Int,
        @Query("offset") offset: Int
    ): Single<PaginationModel<CommentModel>>

    /** The comments on one paragraph (numbered from 1) of a chapter, newest first. */
    @GET("v1/comment.list_new")
    fun getParagraphComments(
        @Query("comment_target") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("paragraph_id") paragraphId: Int,
        @Query("comment_type") commentType: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<CommentModel>>

    @FormUrlEncoded
    @POST("v1/comment.delete")
    fun deleteComment(@Field("comment_id") commentId: Int): Single<MessageModel>

    @POST("v1/comment.save")
    fun sendComments(@Body comment: CommentPostModel): Single<PostCommentResultModel>

    /** action is "give" to like the comment and "cancel" to take the like back. */
    @FormUrlEncoded
    @POST("v1/comment.vote")
    fun submitCommentLike(
        @Field("comment_id") commentId: Int,
        @Field("action") action: String
    ): Single<MessageModel>
}
