/*
 * Pushes each accepted ad config into the view model's configSubject for its current subscribers.
 */
package com.fentalix.app.ads

import app.model2.AdConfig

internal class AdConfigPublisher(private val viewModel: AdsDelegateViewModel) :
    (AdConfig) -> Unit {
    override fun invoke(config: AdConfig) {
        viewModel.configSubject.onNext(config)
    }
}
