/*
 * Each test gets a fresh SearchActivity built in start() and closed in stop(), so one test's words
 * and fragments never carry into the next. search() acts as the keyboard does: it fills the
 * EditText and fires IME_ACTION_SEARCH, which replaces the hint page with SearchResultFragment.
 * Pressing back returns to SearchHintFragment. Hot books, results and recommendations are all read
 * as RecyclerView rows by position, so every check first waits with waitUntil for the rows to be
 * bound.
 */
package com.fentalix.app.ui.search

import com.elritix.data.views
import com.elritix.data.waitUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elritix.data.StandInRule
import com.elritix.data.textsOf
import com.fentalix.app.ui.search.hint.SearchHintFragment
import com.fentalix.app.R
import group.deny.app.widgets.StatusLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The search screen from its intent: the hot books come from the stand-in (a tap opens one), a word typed and
 * searched shows the books found for it (a tap opens one) and is kept in the history; a word that finds nothing
 * shows the empty state.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val rule = StandInRule()
    private lateinit var controller: ActivityController<SearchActivity>

    @Before
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
        controller = Robolectric.buildActivity(SearchActivity::class.java, intent).setup()
    }

    @After
    fun stop() {
        controller.close()
    }

    private fun search(word: String) {
        val input = controller.get().findViewById<EditText>(R.id.appCompatEditText)!!
        input.setText(word)
        // onEditorAction calls the editor listener as the keyboard's search key would; idling the
        // main looper then runs the work the listener posted.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun hotBooksShowAndAWordFindsItsBooks() {
        val activity = controller.get()
        val hotBooks = activity.findViewById<RecyclerView>(R.id.commentList)!!
        waitUntil { hotBooks.childCount == 3 }
        // A hot book tapped opens its detail page.
        hotBooks.getChildAt(0).performClick()
        // The intent is taken straight after the click, so its book_id of 103 belongs to row 0,
        // the book named Tea at the Lantern Inn.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(com.fentalix.app.ui.bookdetail.BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Tea at the Lantern Inn", hotBooks.getChildAt(0).findViewById<TextView>(R.id.search_book_name)!!.text.toString())
        assertEquals("103", detail.getStringExtra("book_id"))

        search("lantern")
        val results = activity.findViewById<RecyclerView>(R.id.searchPage_recyclerView)!!
        waitUntil { results.childCount == 2 }
        val names = (0 until 2).map { results.getChildAt(it).findViewById<TextView>(R.id.search_book_name)!!.text.toString() }
        // The backend's order puts The Lantern Road first, so row 1 is book 103.
        assertEquals(listOf("The Lantern Road", "Tea at the Lantern Inn"), names)
        // A found book tapped opens its detail page, from the search.
        results.getChildAt(1).performClick()
        val found = shadowOf(activity).nextStartedActivity
        assertEquals("103", found.getStringExtra("book_id"))
        assertEquals("search", found.getStringExtra("source_page"))
    }

    @Test
    fun aSearchedWordIsInTheHistoryOnReturnAndItsCrossRemovesIt() {
        val activity = controller.get()
        search("lantern")
        waitUntil { activity.findViewById<RecyclerView>(R.id.searchPage_recyclerView)?.childCount == 2 }
        // Back from the results shows the hint page rather than closing the activity, and that
        // page lists the word just searched.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val hint = activity.supportFragmentManager.findFragmentByTag("SearchHintFragment") as SearchHintFragment
        val history = { hint.binding!!.tagFlow }
        waitUntil { textsOf(history()).contains("lantern") }
        assertEquals(View.VISIBLE, hint.binding!!.titleText.visibility)

        // Child 1 of the tag flow is taken as the cross of the only history entry; once it goes,
        // the flow is empty and the history title is hidden.
        history().getChildAt(1).performClick()
        waitUntil { history().childCount == 0 }
        assertEquals(View.GONE, hint.binding!!.titleText.visibility)
    }

    @Test
    fun aWordWithNoBooksShowsTheEmptyState() {
        val activity = controller.get()
        // A blank word is no search: the hints stay.
        search("   ")
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("SearchResultFragment"))

        search("zzzz")
        val empty = activity.findViewById<TextView>(R.id.searchPage_emptyText)!!
        waitUntil { empty.visibility == View.VISIBLE }
        assertTrue(empty.text.contains("zzzz"))
        // Only the page's own message shows, not the status layout's over it.
        val status = activity.findViewById<StatusLayout>(R.id.mainList_statusLayout)!!
        val statusEmpty = activity.getString(R.string.status_empty)
        // views gathers every TextView under the status layout. isShown is true only when the view
        // and all its ancestors are visible, so the status layout's own empty text may exist as
        // long as it is hidden.
        assertFalse(views<TextView>(status).any { it.isShown && it.text.toString() == statusEmpty })
    }

    @Test
    fun aWordWithNoBooksShowsTheRecommendedBooksAndATapOpensOne() {
        val activity = controller.get()
        search("zzzz")
        val recommended = activity.findViewById<RecyclerView>(R.id.search_recommend_list)!!
        // The adapter can report three items before any row is laid out, so the wait also needs
        // visibility and at least one bound child.
        waitUntil { recommended.visibility == View.VISIBLE && recommended.adapter?.itemCount == 3 && recommended.childCount > 0 }
        val first = recommended.getChildAt(0)
        assertEquals("Tea at the Lantern Inn", first.findViewById<TextView>(R.id.search_book_name)!!.text.toString())
        first.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(com.fentalix.app.ui.bookdetail.BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("103", detail.getStringExtra("book_id"))
        // getIntExtra returns the default 0 when page_id is absent, so 1 shows the recommendation
        // tap set it.
        assertEquals(1, detail.getIntExtra("page_id", 0))
    }

    /** On a short screen the three books of "a" overflow the list, so scrolling asks for the next page. */
    @Test
    @Config(qualifiers = "h300dp")
    fun scrollingToTheEndLoadsTheNextPage() {
        val activity = controller.get()
        search("a")
        val results = activity.findViewById<RecyclerView>(R.id.searchPage_recyclerView)!!
        // On a 300dp screen not all three rows are laid out, so the adapter's count is used rather
        // than childCount.
        waitUntil { (results.adapter?.itemCount ?: 0) == 3 }
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchResultFragment")
            as com.fentalix.app.ui.search.result.SearchResultFragment
        assertEquals(1, fragment.viewModel.page)
        // Scrolling 400 pixels moves the overflowing list to its end, where the fragment asks for
        // page 2.
        results.scrollBy(0, 400)
        // The stand-in has no second page: the page is counted and the list keeps its three books.
        waitUntil { fragment.viewModel.page == 2 }
        assertEquals(3, fragment.adapter.data.size)
    }
}
