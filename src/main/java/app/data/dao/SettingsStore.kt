/*
 * Declares OfflineItem storage keyed by a book and chapter id pair; findOffline returns null when
 * nothing matches.
 */
package app.data.dao

import entity.OfflineItem

interface SettingsStore {

    fun saveOffline(offline: OfflineItem)

    fun findOffline(bookId: Int, chapterId: Int): OfflineItem?

    fun removeOffline(bookId: Int, chapterId: Int)

    fun deleteOffline(offline: OfflineItem)
}
