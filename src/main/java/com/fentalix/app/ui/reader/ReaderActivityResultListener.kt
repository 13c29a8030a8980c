package com.fentalix.app.ui.reader

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Handles results from child activities:
 * - 1001: reload the current content
 * - 1: load the chapter whose id is passed back in "chapter_id"
 */
class ReaderActivityResultListener(private val fragment: ReaderFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Each result code is checked on its own, so exactly one branch runs for a given result.
        if (result.resultCode == 1) {
            val extras = result.data?.extras
            if (extras != null) {
                // If the extras have no "chapter_id", getInt returns 0.
                val chapterId = extras.getInt("chapter_id")
                // Loads from position 0 of the returned chapter, without caching.
                fragment.viewModel.load(0, chapterId, false)
            }
        }
        if (result.resultCode == 1001) {
            fragment.viewModel.reloadCurrentChapterAsync()
        }
    }
}
