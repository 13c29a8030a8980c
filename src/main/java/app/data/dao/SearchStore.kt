/*
 * Declares search history storage: save takes a HistoryOp, removal goes by id, and
 * getSearchHistory returns Unit.
 */
package app.data.dao

import entity.HistoryOp

interface SearchStore {
    fun getSearchHistory(first: Int, second: Int)
    fun removeSearch(id: Int)
    fun saveSearch(historyOp: HistoryOp)
}
