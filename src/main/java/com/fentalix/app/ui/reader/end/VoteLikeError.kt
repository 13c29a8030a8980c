/*
 * Publishes a failed follow or unfollow request on voteSubject as an Error state with the resolved
 * code and description and null data.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import com.elritix.common.transform.ExceptionTransform

class VoteLikeError(private val viewModel: EndViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.voteSubject.onNext(
            DataModel(LoadState.Error(ExceptionTransform.resolve(error).code, ExceptionTransform.resolve(error).desc), null)
        )
    }
}
