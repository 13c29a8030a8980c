/*
 * Keeps the fragment's isDownloading flag in step with WorkManager's report for the download work.
 * Only the first WorkInfo in the list is looked at.
 */
package com.fentalix.app.ui.reader

import androidx.lifecycle.Observer
import androidx.work.WorkInfo

class DownloadStateObserver(
    val fragment: ReaderFragment
) : Observer<List<WorkInfo>> {
    override fun onChanged(value: List<WorkInfo>) {
        if (value.isEmpty()) {
            // An empty list means no such work exists, so the flag is cleared.
            fragment.isDownloading = false
        } else {
            val workInfo = value[0]
            val state = workInfo.state
            if (state == WorkInfo.State.SUCCEEDED) {
                fragment.isDownloading = false
            }
            if (state == WorkInfo.State.FAILED) {
                fragment.isDownloading = false
            }
            // Any other state, such as ENQUEUED, BLOCKED or CANCELLED, leaves the flag as it was.
            if (state == WorkInfo.State.RUNNING) {
                val progress = workInfo.progress.keyValueMap["download_progress"]
                if (progress is Float) {
                    progress.toFloat()
                }
                fragment.isDownloading = true
            }
        }
    }
}
