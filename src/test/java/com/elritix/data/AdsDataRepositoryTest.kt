package com.elritix.data

import com.norvivan.nsreader.injection.RepositoryInjector
import entity.AdsConfig
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shown ad counts the page's ads left down, through AdsDataRepository on the real database. */
@RunWith(RobolectricTestRunner::class)
class AdsDataRepositoryTest {
    @Test
    fun shownAdCountsThePageDown() {
        val store = RepositoryInjector.store
        val repository = AdsDataRepository(store)
        val worker = Executors.newSingleThreadExecutor()
        try {
            val left = worker.submit<List<Int>> {
                store.database.holder.database.getAdsConfigDao().insertRecord(
                    AdsConfig("1", 0, "admob", "reader", "Reader", "", 5, 2, 60, 0L, 3, 1, 1, 0, 0, "day", 1)
                )
                repository.decrementShowNum("reader")
                repository.getAllConfigFlow().blockingFirst().map { it.showNum }
            }.get(10, TimeUnit.SECONDS)
            assertEquals(listOf(1), left)
        } finally {
            worker.shutdown()
            store.disposables.dispose()
            store.database.holder.database.close()
        }
    }
}
