/*
 * Declares HistoryItem storage with single-item add and remove, and limit-bounded read and clear.
 */
package app.data.dao

import entity.HistoryItem

interface HistoryStore {
    fun getHistory(limit: Int): java.util.ArrayList<HistoryItem>

    fun addHistory(item: HistoryItem)

    fun removeHistory(id: Int)

    fun clearHistory(limit: Int)
}
