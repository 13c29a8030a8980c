/*
 * Rx Action that records the show time of pageId through the view model's repository.
 */
package com.fentalix.app

import io.reactivex.functions.Action

class CacheClearTask(
    val viewModel: BaseFragmentViewModel,
    val pageId: Int
) : Action {
    override fun run() {
        viewModel.repository.recordPageShowTime(pageId)
    }
}
