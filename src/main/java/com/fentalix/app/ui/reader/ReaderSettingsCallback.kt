/*
 * Passes each key and value change from the IntPairListener to the reader view model's
 * updateSetting.
 */
package com.fentalix.app.ui.reader

import com.fentalix.app.ui.bookdetail.IntPairListener

class ReaderSettingsCallback(private val fragment: ReaderFragment) :
    IntPairListener {
    override fun onChanged(key: Int, value: Int) {
        fragment.viewModel.updateSetting(key, value)
    }
}
