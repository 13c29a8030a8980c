/*
 * After a successful like request, clears selected, flips the vote flag, moves voteNum by one,
 * then emits the pair as Success.
 */
package com.fentalix.app.ui.comment

import app.comment.Comment
import app.model2.Message
import app.state.DataModel
import app.state.LoadState

internal class VoteCommentSuccessConsumer(
  private val comment: Comment,
  private val viewModel: CommentViewModel,
  private val pair: Pair<Int, Comment>
) : Function1<Message, kotlin.Unit> {
  override fun invoke(message: Message): Unit {
    comment.selected = false
    //更新显示的点赞数
    if (comment.isVoted) {
      comment.isVote = 0
      comment.voteNum--
    } else {
      comment.isVote = 1
      comment.voteNum++
    }
    viewModel.voteSubject.onNext(DataModel(LoadState.Success, pair))
  }
}
