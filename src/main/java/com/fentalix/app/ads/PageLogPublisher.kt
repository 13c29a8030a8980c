/*
 * Forwards each PageLog into the view model's loadSubject for its current subscribers.
 */
package com.fentalix.app.ads

import app.model2.PageLog

internal class PageLogPublisher(private val viewModel: AdsDelegateViewModel) :
    (PageLog) -> Unit {
    override fun invoke(pageLog: PageLog) {
        viewModel.loadSubject.onNext(pageLog)
    }
}
