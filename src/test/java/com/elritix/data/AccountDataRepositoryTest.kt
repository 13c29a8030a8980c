/*
 * Reads pages through the repository that RepositoryInjector provides and compares them with the
 * backend's fixed data. Database reads, bookmark writes and the premium log run through offMain.
 * The cost test first buys a chapter with a direct network call and then reads the cost log.
 */
package com.elritix.data

import app.model2.PremiumDetail
import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account log pages through AccountDataRepository against the backend stand-in: the premium
 * log, which refreshes the stored balance too, the cost log of the chapters bought, and the
 * reader's bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()
    /**
     * Both are set in start before each test, from the shared injector.
     */
    private lateinit var store: CoreStore
    private lateinit var repository: AccountDataRepository

    @Before
    fun start() {
        store = RepositoryInjector.store
        repository = RepositoryInjector.getAccountRepository()
    }

    @Test
    fun premiumLogPageRefreshesTheStoredBalance() {
        signIn()
        val userDao = store.database.holder.database.getUserDao()

        val log = offMain { repository.listPremiumLog(0).blockingGet() }
        // Entries come with the newest id first. The first entry is compared field by field with
        // the backend's reading-reward entry.
        assertEquals(listOf(2, 1), log.map { it.id })
        assertEquals(PremiumDetail(2, 25, 20, 1712000000L, 4102444800L, "reward", 1, "Reading reward", "Read",
            "norvivan://navigator/novel/detail/101", "The Lantern Road"), log[0])
        val stored = offMain { userDao.getProgress() }!!
        // Reading the log also updated the stored user row: coin 120, premium 30 and dedicated
        // premium 2.
        assertEquals(listOf(120, 30, 2), listOf(stored.coin, stored.premium, stored.dedicatedPremium))
    }

    @Test
    fun bookmarksAreReadByChapterAndPosition() {
        offMain {
            repository.addBookmark(101, 10101, 5)
            repository.addBookmark(101, 10101, 9)
            repository.addBookmark(101, 10102, 5)
        }
        // Only the bookmark that matches book, chapter and position is returned. Position 9 in the
        // same chapter and position 5 in chapter 10102 are left out.
        val atFive = offMain { repository.listBookmarks(101, 10101, 5) }
        assertEquals(listOf(listOf(101, 10101, 5)), atFive.map { listOf(it.bookId, it.chapterId, it.chapterPosition) })
        // blockingFirst takes only the first emission, which already holds both positions of
        // chapter 10101.
        val chapter = offMain { repository.rxBookmarks(101, 10101).blockingFirst() }
        assertEquals(setOf(5, 9), chapter.map { it.chapterPosition }.toSet())
        assertTrue(chapter.all { it.chapterId == 10101 })
    }

    @Test
    fun boughtChapterIsOnTheCostLog() {
        signIn()
        // The reader unlocks the paid third chapter of book 101 (15 coins) by automatic subscription.
        assertEquals(0, store.network.api.getChapterDetail(101, 10103, 1, 0).blockingGet().code)

        val cost = repository.listCostBooks(0).blockingGet().single()
        assertEquals(listOf(101, 15, 0, 1, 1), listOf(cost.bookId, cost.coin, cost.premium, cost.costNum, cost.section))
        assertEquals("The Lantern Road", cost.bookName)
        assertTrue(cost.bookCover!!.vert.endsWith("covers/101.png"))
    }
}
