/*
 * Classifies a fetched comment page into a DataModel state: Empty when total is 0, End for a
 * trailing empty page, and otherwise Success with the page itself.
 */
package com.fentalix.app.ui.comment

import app.comment.Comment
import app.model2.Pagination
import app.state.DataModel
import app.state.LoadState

internal class GetAllCommentsMapper(
  private val viewModel: CommentViewModel
) : Function1<Pagination<Comment>, DataModel<Pagination<Comment>>> {
  override fun invoke(it: Pagination<Comment>): DataModel<Pagination<Comment>> {
    if (it.total == 0) {
      return DataModel(LoadState.Empty, null)
    } else {
      val next = it.next
      // End requires all four conditions: next is non-null and negative, totalCount is nonzero,
      // and the page has no items. For example, next -1 with totalCount 20 and empty data gives
      // End.
      if (next != null && next < 0 && viewModel.totalCount != 0 && it.data.isEmpty()) {
        return DataModel(LoadState.End, null)
      } else {
        return DataModel(LoadState.Success, it)
      }
    }
  }
}
