/*
 * Publishes each delete result, tagged with position, comment id and message, to the view model's
 * deleteCommentSubject for its observers.
 */
package com.fentalix.app.ui.comment

import app.model2.Message
import app.state.DataModel

internal class DeleteCommentConsumer(
  private val viewModel: CommentViewModel
) : Function1<DataModel<Triple<Int, Int, Message>>, kotlin.Unit> {
  override fun invoke(result: DataModel<Triple<Int, Int, Message>>): Unit {
    viewModel.deleteCommentSubject.onNext(result)
  }
}
