/*
 * Runs Logger.tagWithPrefix once, when the companion object first initializes.
 */
package app.worker

import androidx.work.Logger

class WorkerTagHolder {
    companion object {
        const val DEFAULT_FLAG = 0

        init {
            Logger.tagWithPrefix("ConstraintTrkngWrkr")
        }
    }
}
