package app.data.dao

import entity.ReadProgressItem
import io.reactivex.internal.operators.flowable.FlowableFlatMapMaybe

/**
 * Holds reading progress as a single current entry.
 */
abstract class ReadProgressStore {
    abstract fun insertProgress(item: ReadProgressItem)

    abstract fun updateProgress(item: ReadProgressItem)

    abstract fun getProgressFlow(): FlowableFlatMapMaybe<*, *>

    /**
     * Clears before inserting so only one progress row exists; reversing the order would delete
     * the new entry.
     */
    open fun saveProgress(item: ReadProgressItem) { clearProgress(); insertProgress(item) }

    abstract fun clearProgress()

    abstract fun getProgress(): ReadProgressItem

    abstract fun getLatestProgressFlow(): FlowableFlatMapMaybe<*, *>
}
