/*
 * After each Epoxy model build, posts the fragment's runnable on the binding's root view with a
 * 200 ms delay, but only while the fragment is not detached and is visible.
 */
package com.fentalix.app.ui.exclusive

import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.OnModelBuildFinishedListener
import app.binding.SwipeRefreshListBinding

class ExclusiveModelBuildListener(private val fragment: ExclusiveFragment)  : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(controller: DiffResult) {
        if (!fragment.isDetached && fragment.isVisible) {
            (fragment.binding!! as SwipeRefreshListBinding).rootView.postDelayed(fragment.runnable, 200)
        }
    }
}
