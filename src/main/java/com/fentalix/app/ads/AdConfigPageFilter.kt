/*
 * Accepts a config only if its page appears in the view model's positions.
 */
package com.fentalix.app.ads

import app.model2.AdConfig

internal class AdConfigPageFilter(private val viewModel: AdsDelegateViewModel) :
    (AdConfig) -> Boolean {
    override fun invoke(it: AdConfig): Boolean = it.page in viewModel.positions
}
