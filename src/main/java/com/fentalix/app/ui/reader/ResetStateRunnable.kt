package com.fentalix.app.ui.reader

import functions.Action
import state.DataModel
import state.Status

class ResetStateRunnable(val viewModel: BookReaderViewModel2) :
    Action {
    /**
     * Clears the state before emitting Idle, so observers never see Idle with stale data.
     */
    override fun run() {
        viewModel.clearState()
        viewModel.stateSubject.onNext(DataModel(Status.Idle, null))
    }
}
