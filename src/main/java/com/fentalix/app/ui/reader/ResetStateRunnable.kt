/*
 * Resets the reader view model as an RxJava Action.
 */
package com.fentalix.app.ui.reader

import io.reactivex.functions.Action
import app.state.DataModel
import app.state.LoadState

class ResetStateRunnable(val viewModel: BookReaderViewModel2) :
    Action {
    override fun run() {
        // Clearing runs before the emission, so any subscriber reacting synchronously to Idle
        // already sees the cleared state.
        viewModel.clearState()
        viewModel.stateSubject.onNext(DataModel(LoadState.Idle, null))
    }
}
