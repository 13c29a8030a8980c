/*
 * Turns the Message passed to it into a Success DataModel that also carries the list position and
 * comment id supplied at construction.
 */
package com.fentalix.app.ui.comment

import app.model2.Message
import app.state.DataModel
import app.state.LoadState

internal class DeleteCommentMapper(
  private val position: Int,
  private val commentId: Int
) : Function1<Message, DataModel<Triple<Int, Int, Message>>> {
  override fun invoke(it: Message): DataModel<Triple<Int, Int, Message>> = DataModel(LoadState.Success, Triple(position, commentId, it))
}
