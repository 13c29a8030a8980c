/*
 * Pushes each comment page result to commentsSubject, then stores the page's next value in
 * totalCount, or 0 when data or next is null.
 */
package com.fentalix.app.ui.comment

import app.comment.Comment
import app.model2.Pagination
import app.state.DataModel

internal class GetAllCommentsConsumer(
  private val viewModel: CommentViewModel
) : Function1<DataModel<Pagination<Comment>>, kotlin.Unit> {
  override fun invoke(result: DataModel<Pagination<Comment>>): Unit {
    viewModel.commentsSubject.onNext(result)
    viewModel.totalCount = (result.data)?.next ?: 0
  }
}
