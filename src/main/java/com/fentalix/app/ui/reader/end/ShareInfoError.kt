/*
 * Publishes a failed share-info request on shareSubject as an Error state with the resolved code
 * and description and null data.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import com.elritix.common.transform.ExceptionTransform

class ShareInfoError(private val viewModel: EndViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.shareSubject.onNext(
            DataModel(LoadState.Error(ExceptionTransform.resolve(error).code, ExceptionTransform.resolve(error).desc), null)
        )
    }
}
