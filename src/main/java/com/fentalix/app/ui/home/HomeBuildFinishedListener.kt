package com.fentalix.app.ui.home

import com.airbnb.epoxy.j_2
import com.airbnb.epoxy.o0_2

/**
 * Posts the fragment's delayed runnable once the home models have been built.
 */
class HomeBuildFinishedListener(val fragment: HomeFragment) : o0_2 {

    override fun a(result: j_2) {
        // The runnable is posted only while the fragment is attached and visible; binding must
        // then be non-null or this throws.
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.binding!!.rootLayout.postDelayed(fragment.runnable, 200L)
        }
    }
}
