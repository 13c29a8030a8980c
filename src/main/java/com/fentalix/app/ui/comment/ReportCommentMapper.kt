package com.fentalix.app.ui.comment

import app.model2.ComplaintChapter
import state.DataModel
import state.DataState

internal object ReportCommentMapper : Function1<ComplaintChapter, DataModel<ComplaintChapter>> {
  /**
   * Any reply that reaches this mapper counts as success; errors never pass through it.
   */
  override fun invoke(it: ComplaintChapter): DataModel<ComplaintChapter> = DataModel(DataState.Success, it)
}
