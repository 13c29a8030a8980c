/*
 * Inserts one AdsConfig row through the DAO, calls decrementShowNum for its page "reader" and
 * reads every row back through the repository's flow. All of it runs inside offMain because Room
 * refuses the main thread.
 */
package com.elritix.data

import com.norvivan.nsreader.injection.RepositoryInjector
import entity.AdsConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shown ad counts the page's ads left down, through AdsDataRepository on the real database. */
@RunWith(RobolectricTestRunner::class)
class AdsDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun shownAdCountsThePageDown() {
        val store = RepositoryInjector.store
        val repository = AdsDataRepository(store)
        val left = offMain {
            store.database.holder.database.getAdsConfigDao().insertRecord(
                AdsConfig("1", 0, "admob", "reader", "Reader", "", 5, 2, 60, 0L, 3, 1, 1, 0, 0, "day", 1)
            )
            repository.decrementShowNum("reader")
            // Only the flow's first emission is read. The expected [1] checks two things at once:
            // that exactly one row exists, and that row's showNum.
            repository.getAllConfigFlow().blockingFirst().map { it.showNum }
        }
        assertEquals(listOf(1), left)
    }
}
