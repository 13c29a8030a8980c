/*
 * When a vote request fails, clears the comment's selected flag and re-emits the unchanged pair as
 * Success. It then emits an Error with the resolved code and description.
 */
package com.fentalix.app.ui.comment

import com.elritix.common.transform.ExceptionTransform
import app.comment.Comment
import app.state.DataModel
import app.state.LoadState

internal class VoteCommentErrorConsumer(
  private val comment: Comment,
  private val viewModel: CommentViewModel,
  private val pair: Pair<Int, Comment>
) : Function1<Throwable, kotlin.Unit> {
  override fun invoke(e1: Throwable): Unit {
    comment.selected = false
    // The Success emission comes first so observers see the reset selected flag before the error.
    // Vote counts are left untouched.
    viewModel.voteSubject.onNext(DataModel(LoadState.Success, pair))

    //点赞网络请求失败需要进行提示
    val code = ExceptionTransform.resolve(e1).code
    val desc = ExceptionTransform.resolve(e1).desc
    viewModel.voteSubject.onNext(DataModel(LoadState.Error(code, desc), null))
  }
}
