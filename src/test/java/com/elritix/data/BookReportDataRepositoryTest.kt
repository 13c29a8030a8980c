package com.elritix.data

import com.norvivan.nsreader.injection.RepositoryInjector
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The book report screen's job through BookReportDataRepository against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BookReportDataRepositoryTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun reportOfABookIsSentAndAnswered() {
        val answer = RepositoryInjector.getBookReportRepository().getBookDetail(101, "violence").blockingGet()
        // The screen reads a sent report from the Message's code 0 and its empty desc.
        assertEquals(listOf(0, ""), listOf(answer.code, answer.desc))
    }
}
