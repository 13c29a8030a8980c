/*
 * Wraps every ComplaintChapter in a Success DataModel. Being an object, it is one stateless shared
 * instance.
 */
package com.fentalix.app.ui.comment

import app.model2.ComplaintChapter
import app.state.DataModel
import app.state.LoadState

internal object ReportCommentMapper : Function1<ComplaintChapter, DataModel<ComplaintChapter>> {
  override fun invoke(it: ComplaintChapter): DataModel<ComplaintChapter> = DataModel(LoadState.Success, it)
}
