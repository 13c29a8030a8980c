/*
 * Reports a successful follow or unfollow as a Success state carrying true on voteSubject,
 * ignoring the returned Message.
 */
package com.fentalix.app.ui.reader.end

import app.state.DataModel
import app.state.LoadState
import app.model2.Message

class VoteLikeSuccess(private val viewModel: EndViewModel) : (Message) -> Unit {
    override fun invoke(result: Message) {
        viewModel.voteSubject.onNext(DataModel(LoadState.Success, true))
        viewModel.bookId.toString()
    }
}
