package com.fentalix.app.ui.mine

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {
    /**
     * Always throws NullPointerException, so any caller of b fails.
     */
    public override fun b() {
        throw NullPointerException()
    }
}
