/*
 * Declares per-book record storage where single AdsConfig rows are inserted and whole lists
 * replaced. Reads return an untyped Flowable or list by bookId.
 */
package app.data.dao

import entity.AdsConfig
import io.reactivex.Flowable

abstract class ReadRecordStore {
    abstract fun getRecordFlow(bookId: Int): Flowable<*>

    abstract fun getRecords(bookId: Int): java.util.ArrayList<*>

    abstract fun insertRecord(record: AdsConfig)

    abstract fun deleteRecord(bookId: Int)

    abstract fun replaceRecords(list: java.util.ArrayList<*>)

    abstract fun updateRecord(bookId: Int, recordTime: Long, value: String)
}
