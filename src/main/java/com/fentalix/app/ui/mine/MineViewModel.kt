package com.fentalix.app.ui.mine

import androidx.lifecycle.p0_2

class MineViewModel : p0_2() {
    /**
     * Always throws NullPointerException, so any caller of b fails.
     */
    public override fun b() {
        throw NullPointerException()
    }
}
