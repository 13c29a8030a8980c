package com.fentalix.app.ui.library

/**
 * mode 0 defers the refresh by setting needRefresh while the fragment is not resumed or is hidden; any other
 * mode simply skips the refresh when the fragment is not visible.
 */
class LibraryFragmentTask(
    private val fragment: LibraryFragment,
    private val mode: Int
) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (!fragment.isResumed || fragment.isHidden) {
                    fragment.needRefresh = true
                } else if (fragment.isVisible && !fragment.isDetached) {
                    fragment.refreshLibrary()
                }
            }

            else -> {
                if (fragment.isVisible && !fragment.isDetached) {
                    fragment.refreshLibrary()
                }
            }
        }

    }

}
