/*
 * Declares storage for UserEntity progress rows, which are read back directly or observed through
 * Flowables.
 */
package app.data.dao

import entity.UserEntity
import io.reactivex.Flowable

abstract class ReadProgressStore {
    abstract fun insertProgress(item: UserEntity)

    abstract fun updateProgress(item: UserEntity)

    abstract fun getProgressFlow(): Flowable<*>

    /**
     * Order matters: clearProgress runs before insertProgress, so the new row is not wiped by the
     * clear.
     */
    open fun saveProgress(item: UserEntity) { clearProgress(); insertProgress(item) }

    abstract fun clearProgress()

    abstract fun getProgress(): UserEntity?

    abstract fun getLatestProgressFlow(): Flowable<*>
}
