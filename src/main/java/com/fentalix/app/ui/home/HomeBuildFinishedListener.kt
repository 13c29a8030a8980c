package com.fentalix.app.ui.home

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener

/**
 * Posts the fragment's delayed runnable once the home models have been built.
 */
class HomeBuildFinishedListener(val fragment: HomeFragment) : OnModelBuildFinishedListener {

    override fun onModelBuildFinished(result: DiffResult) {
        // The runnable is posted only while the fragment is attached and visible; binding must
        // then be non-null or this throws.
        if (!fragment.isDetached && fragment.isVisible) {
            fragment.binding!!.rootView.postDelayed(fragment.runnable, 200L)
        }
    }
}
