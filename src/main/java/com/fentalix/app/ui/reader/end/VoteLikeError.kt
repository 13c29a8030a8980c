package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import androidx.activity.f_2
import androidx.activity.t_2

/**
 * Turns a vote failure into an error state with no data for the vote observers.
 */
class VoteLikeError(private val viewModel: EndViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.voteSubject.onNext(
            DataModel(LoadState.Error(t_2.b(error, "it", error), f_2.f(error, "desc")), null)
        )
    }
}
