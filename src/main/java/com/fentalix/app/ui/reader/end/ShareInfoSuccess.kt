/*
 * Wraps the fetched ShareInfo in a Success state and publishes it on shareSubject.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import app.model2.ShareInfo

class ShareInfoSuccess(private val viewModel: EndViewModel) : (ShareInfo) -> Unit {
    override fun invoke(result: ShareInfo) {
        viewModel.shareSubject.onNext(DataModel(LoadState.Success, result))
    }
}
