/*
 * Pushes each act it is called with onto the view model's actSubject.
 */
package com.fentalix.app.ui.discover

import app.model2.PopupAct

internal class ActSubjectEmitter(private val viewModel: PopupActViewModel): (PopupAct) -> Unit {
    override fun invoke(act: PopupAct) {
        viewModel.actSubject.onNext(act)
    }
}
