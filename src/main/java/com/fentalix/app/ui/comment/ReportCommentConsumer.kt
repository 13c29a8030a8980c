/*
 * Forwards each report result DataModel to the view model's reportSubject, where observers of the
 * report action receive it.
 */
package com.fentalix.app.ui.comment

import app.model2.ComplaintChapter
import app.state.DataModel

internal class ReportCommentConsumer(
  private val viewModel: CommentViewModel
) : Function1<DataModel<ComplaintChapter>, kotlin.Unit> {
  override fun invoke(result: DataModel<ComplaintChapter>): Unit {
    viewModel.reportSubject.onNext(result)
  }
}
