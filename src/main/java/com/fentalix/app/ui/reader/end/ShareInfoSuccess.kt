package com.fentalix.app.ui.reader.end

import aa.DataModel
import aa.DataStatus
import app.model2.ShareInfo

/**
 * Passes the fetched share info on to share observers as a success state.
 */
class ShareInfoSuccess(private val viewModel: EndViewModel) : (ShareInfo) -> Unit {
    override fun invoke(result: ShareInfo) {
        viewModel.shareSubject.onNext(DataModel(DataStatus.Success, result))
    }
}
