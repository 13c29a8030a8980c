/*
 * For each (position, comment) pair, sends a like request with the inverse of isVoted and routes
 * the outcome to the vote consumers.
 */
package com.fentalix.app.ui.comment

import app.comment.Comment
import io.reactivex.functions.Consumer

internal class VoteCommentSubscriber(
  private val viewModel: CommentViewModel
) : Function1<Pair<Int, Comment>, kotlin.Unit> {
  override fun invoke(pair: Pair<Int, Comment>): Unit {
    val comment = pair.second
    // The subscription is added to viewModel.disposables. Its empty error handler stops errors
    // already handled in doOnError from reaching RxJava's global error handler.
    viewModel.disposables.add(viewModel.commentRepository.submitCommentLike(comment.commentId, !comment.isVoted)
      .doOnSuccess(Consumer(VoteCommentSuccessConsumer(comment, viewModel, pair)))
      .doOnError(Consumer(VoteCommentErrorConsumer(comment, viewModel, pair)))
      .subscribe({ }, { }))
  }
}
