/*
 * Exercises ReaderActivity in Robolectric against StandInRule's backend, opening it with
 * openReader and reading its state from the ReaderFragment that readerOf finds. tap sends a down
 * and up pair at a chosen x. pageText and pixel read what the page view shows. keptChapter and
 * bookmarks query the stored reading place and bookmarks on an io thread. Tests that check
 * something kept across openings close the first controller with use before opening the second, so
 * the second reader reads what the first one stored. aFailedLoadOffersARetry stops the rule's
 * backend and starts its own at NetworkConfig.baseUrl to let the load succeed.
 */
package com.fentalix.app.ui.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import group.deny.app.widgets.StatusLayout
import group.deny.reader.model.Page
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import backend.BackendStandIn
import com.elritix.common.network.NetworkConfig
import com.elritix.data.StandInRule
import com.elritix.data.idleUntil
import com.elritix.data.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The reader opened through its intent for a book of the backend stand-in: the chapter's text is
 * laid out on the page, a tap on the page's right side turns it, the index drawer opens a chapter,
 * the book reopens where it was left, and a failed load offers a retry.
 */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {

    @get:Rule
    val standIn = StandInRule()

    /** The text that the page view's current page shows, line after line. */
    private fun pageText(fragment: ReaderFragment): String {
        // This throws if the page view has no current chapter yet, so callers wait for a layout
        // first.
        val chapter = fragment.binding.pageView.currentChapter!!
        // The cast throws a ClassCastException when the current page is not a text page, such as
        // the cover page.
        val page = chapter.pages[chapter.pageIndex] as Page.TextPage
        // Lines and words are joined with nothing between them, and the tests compare only the
        // start of the result with startsWith.
        return page.lines.joinToString("") { line -> line.words.joinToString("") { it.text } }
    }

    /** The chapter kept as the place in [bookId], read off the main thread as Room wants. */
    private fun keptChapter(bookId: Int): Int = Single.fromCallable {
        // A book with no kept place gives 0, the same chapter id that openReader takes to mean
        // where the book was left.
        ReaderChapterViewModel.ReadingProgress(bookId).load()?.chapterId ?: 0
    }.subscribeOn(Schedulers.io()).blockingGet()

    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        // Both events use the view's vertical middle, so only x decides where the tap lands.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        // The up follows 50 ms after the down at the same point, which makes a tap rather than a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
    }

    @Test
    fun chapterIsLaidOutInPagesAndAPageTurns() {
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            val pageView = fragment.binding.pageView
            idleUntil { pageView.currentChapter?.hasLayout == true }
            // A positive width shows that the view was laid out, which the tap positions below
            // depend on.
            assertTrue(pageView.width > 0)
            assertEquals("Chapter 1: The First Lamp", pageView.currentChapter!!.title)
            assertTrue(pageText(fragment).startsWith("Dusk came early on the road."))
            // The book, on no shelf, is fetched and stored for its name.
            idleUntil { fragment.binding.titleText.text.toString() == "The Lantern Road" }
            assertEquals("The Lantern Road", fragment.binding.titleText.text.toString())

            // The chapter's text ends on this page, so turning on opens the next chapter.
            tap(pageView, pageView.width * 0.9f)
            idleUntil { pageView.currentChapter?.title == "Chapter 2: Ash and Oil" }
            // getReadState follows the new chapter, 10102.
            assertEquals(10102, fragment.viewModel.getReadState().chapterId)
            assertTrue(pageText(fragment).startsWith("The oil was thin that winter"))

            // A tap in the middle shows the menu bars.
            tap(pageView, pageView.width / 2f)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, fragment.binding.appBar.visibility)
        }
    }

    /** The colour that [pageView] shows at ([x], [y]) once drawn. */
    private fun pixel(pageView: View, x: Int, y: Int): Int {
        // Each call draws the whole view again, so repeated calls inside waitUntil see the cover
        // once it has loaded.
        val shot = Bitmap.createBitmap(pageView.width, pageView.height, Bitmap.Config.ARGB_8888)
        pageView.draw(Canvas(shot))
        return shot.getPixel(x, y)
    }

    @Test
    fun theFirstChapterOpensAfterTheBooksCoverPage() {
        openReader(101, 10101).use { controller ->
            val pageView = readerOf(controller).binding.pageView
            idleUntil { pageView.currentChapter.hasLayout }
            // Turning back from the first text page shows the cover page, with the book's cover
            // (the stand-in's, in the middle of the page's width) over the page's background.
            tap(pageView, pageView.width * 0.1f)
            assertTrue(pageView.currentChapter.pages[pageView.currentChapter.pageIndex] is Page.BlankPage)
            val x = pageView.width / 2
            // The sampled point is 14.6% of the height plus two thirds of 40% of the width down:
            // on a 1080 by 1920 view, 280.32 + 288 gives y = 568.
            val y = (pageView.height * 0.146f + pageView.width * 0.4f * 2 / 3).toInt()
            // The background is sampled in the same middle column, two pixels above the bottom
            // edge.
            val background = pixel(pageView, x, pageView.height - 2)
            // The pixel must differ from the background and from the fixed colour named here
            // before the cover counts as shown.
            waitUntil { pixel(pageView, x, y).let { it != background && it != 0xFFB0BEC5.toInt() } }
        }
    }

    @Test
    fun turningPastTheLastChapterOpensTheEndOfTheBook() {
        openReader(103, 10301).use { controller ->
            val pageView = readerOf(controller).binding.pageView
            idleUntil { pageView.currentChapter?.hasLayout == true }
            // Turning forward past this chapter starts EndActivity instead of opening another
            // chapter.
            tap(pageView, pageView.width * 0.9f)
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals(com.fentalix.app.ui.reader.end.EndActivity::class.java.name, started.component!!.className)
            // book_id carries the book, and 0 is the default if the extra is missing.
            assertEquals(103, started.getIntExtra("book_id", 0))
        }
    }

    @Test
    fun theIndexOpensAChapterAndReopeningTheBookReturnsToIt() {
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            val pageView = fragment.binding.pageView
            val list = fragment.binding.listView
            // The test also waits for the index list; its three rows are the book's three
            // chapters.
            idleUntil { pageView.currentChapter?.hasLayout == true && list.adapter.count == 3 }

            // The menu's contents entry opens the index drawer; a tap on a chapter opens it.
            tap(pageView, pageView.width / 2f)
            fragment.binding.menuText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // getView builds the row at position 1, so its name can be checked and the same view
            // passed to the click.
            val row = list.adapter.getView(1, null, list)
            assertEquals("Chapter 2: Ash and Oil", row.requireViewById<android.widget.TextView>(com.fentalix.app.R.id.reader_index_name).text)
            // performItemClick goes through the list's item click listener with position 1 and
            // that item's id.
            list.performItemClick(row, 1, list.adapter.getItemId(1))
            idleUntil { pageView.currentChapter?.title == "Chapter 2: Ash and Oil" }
            assertEquals(10102, fragment.currentChapterId)
            // The new chapter is kept as the reading place, which the second opening relies on.
            idleUntil { keptChapter(101) == 10102 }
        }
        // Opened again without a chapter, the book returns to the one read last.
        openReader(101, 0).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter?.hasLayout == true }
            assertTrue(pageText(fragment).startsWith("The oil was thin that winter"))
        }
    }

    @Test
    fun theChapterOpenedIsKeptWithoutATurn() {
        openReader(101, 10102).use { controller ->
            idleUntil { readerOf(controller).binding.pageView.currentChapter.hasLayout }
            // The place is written in the background, so the test waits for it before the final
            // check.
            idleUntil { keptChapter(101) == 10102 }
            assertEquals(10102, keptChapter(101))
        }
    }

    /** The bookmarks kept in [bookId] for the guest, read off the main thread as Room wants. */
    private fun bookmarks(bookId: Int): List<entity.BookmarkEntity> = Single.fromCallable {
        val store = com.norvivan.nsreader.injection.RepositoryInjector.store
        // getChapters answers rows that are each cast to BookmarkEntity; a row of another type
        // would throw.
        store.database.holder.database.getBookmarkDao().getChapters(10101, bookId, 0).map { it as entity.BookmarkEntity }
    }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun aBookmarkIsKeptAndDeletedFromTheDrawer() {
        // In the first chapter, which has no previous one, as in any other.
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            val pageView = fragment.binding.pageView
            idleUntil { pageView.currentChapter.hasLayout }

            // The menu's bookmark entry keeps the page as a bookmark with its opening text.
            tap(pageView, pageView.width / 2f)
            fragment.binding.labelText.performClick()
            // The adapter gets its one row once the bookmark is kept.
            idleUntil { fragment.mBookmarkAdapter.data.size == 1 }
            val kept = bookmarks(101).single()
            // Position 0 is the start of the chapter's text, where the first page begins.
            assertEquals(0, kept.chapterPosition)
            assertEquals("Chapter 1: The First Lamp", kept.chapterTitle)
            assertTrue(kept.markDesc.trim().startsWith("Dusk came early on the road."))
            // The page view marks the same position 0 as bookmarked.
            assertEquals(listOf(0), pageView.currentChapter.bookmarkPositions)

            // A long press on it in the drawer asks, and confirming deletes it.
            val list = fragment.binding.recyclerView
            // The drawer's RecyclerView is measured and laid out at 600 by 800 so that it has
            // child rows; without this, getChildAt(0) would be null.
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 600, 800)
            list.getChildAt(0).performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = fragment.childFragmentManager.findFragmentByTag("BookmarkDialog") as com.fentalix.app.ui.settings.CommonTwoDialog
            // fourthText is the dialog entry that confirms the deletion.
            dialog.requireView().requireViewById<View>(com.fentalix.app.R.id.fourthText).performClick()
            idleUntil { fragment.mBookmarkAdapter.data.isEmpty() }
            assertTrue(bookmarks(101).isEmpty())
            // The deletion reaches the adapter, the database and the page view's marks alike.
            assertTrue(pageView.currentChapter.bookmarkPositions.isEmpty())
        }
    }

    @Test
    fun settingsLayThePageOutAgainAndAreKept() {
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            val pageView = fragment.binding.pageView
            idleUntil { pageView.currentChapter.hasLayout }
            // The size is kept before the changes so it can be compared with the size afterwards.
            val size = fragment.config.primaryFontSize

            // The menu's settings entry opens the panel; larger type, loose spacing, the night
            // theme and a serif font lay the page out again.
            tap(pageView, pageView.width / 2f)
            // countText is the menu's settings entry, and it shows settingView.
            fragment.binding.countText.performClick()
            val settings = fragment.binding.settingView
            assertEquals(View.VISIBLE, settings.visibility)
            // Two clicks make the type two steps larger.
            settings.pages[0].requireViewById<View>(com.fentalix.app.R.id.reader_setting_larger).performClick()
            settings.pages[0].requireViewById<View>(com.fentalix.app.R.id.reader_setting_larger).performClick()
            settings.pages[0].requireViewById<View>(com.fentalix.app.R.id.reader_spacing_large).performClick()
            // Theme child 1 is the one that turns night on, as the checks below expect.
            settings.themeGroup.getChildAt(1).performClick()
            settings.pages[0].requireViewById<View>(com.fentalix.app.R.id.rb_font_libre).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Typeface.SERIF, pageView.paints.textPaint.typeface)
            // Brightness no longer following the system starts where the window's was.
            settings.followSystemButton.performClick()
            assertTrue(controller.get().window.attributes.screenBrightness > 0f)
            assertTrue(fragment.config.primaryFontSize > size)
            assertTrue(fragment.config.isThemeNight)
            assertTrue(pageView.currentChapter.hasLayout)
            // The page's text paint uses the config's size, so the layout follows the new type.
            assertEquals(fragment.config.primaryFontSize.toFloat(), pageView.paints.textPaint.textSize)
            // The painter holds the fragment's own config object, the same instance.
            assertTrue(pageView.layoutPainter!!.config === fragment.config)
            // Loose spacing sets 18 dp of extra line space.
            assertEquals(app.util.DensityUtils.dp(18), fragment.config.lineSpaceExtra)
        }
        // Opened again, the reader keeps the choices.
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout }
            assertTrue(fragment.config.isThemeNight)
            fragment.binding.countText.performClick()
            assertTrue(fragment.binding.settingView.nightModeSwitch.isChecked)
            assertTrue(fragment.binding.settingView.pages[0].requireViewById<View>(com.fentalix.app.R.id.reader_spacing_large).isSelected)
            assertEquals(Typeface.SERIF, fragment.config.typeface)
            assertEquals(com.fentalix.app.R.id.rb_font_libre, fragment.binding.settingView.fontGroup.checkedRadioButtonId)
        }
    }

    @Test
    fun theGuideShowsOnce() {
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout }
            // On the first opening, the guide covers the page.
            assertEquals(View.VISIBLE, fragment.binding.guideContainer.visibility)
            // A tap closes it.
            fragment.binding.guideLayout.performClick()
            // The tap hides the guide at once, without waiting on the looper.
            assertEquals(View.GONE, fragment.binding.guideContainer.visibility)
        }
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            idleUntil { fragment.binding.pageView.currentChapter.hasLayout }
            // The second opening keeps the guide hidden, because it was closed the first time.
            assertEquals(View.GONE, fragment.binding.guideContainer.visibility)
        }
    }

    @Test
    fun aFailedLoadOffersARetry() {
        // No backend answers yet, so the chapter fails to load.
        standIn.standIn.stop()
        openReader(101, 10101).use { controller ->
            val fragment = readerOf(controller)
            val status = fragment.binding.errorStatus
            // With the backend stopped, the status layout turns to ERROR.
            idleUntil { status.state == StatusLayout.State.ERROR }
            assertEquals(StatusLayout.State.ERROR, status.state)
            // Before a chapter is in, the bookmark entry keeps nothing.
            fragment.binding.labelText.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // No bookmark was kept, so the adapter stays empty.
            assertTrue(fragment.mBookmarkAdapter.data.isEmpty())

            // A fresh BackendStandIn at NetworkConfig.baseUrl, the address the app calls, answers
            // the retry.
            val answering = BackendStandIn.at(NetworkConfig.baseUrl)
            answering.start()
            // The finally stops the new backend even when an assertion fails; inside, the retry is
            // the child TextView that shows reader_load_failed, and first throws if there is none.
            try {
                // The error state's message is the retry.
                val message = fragment.getString(com.fentalix.app.R.string.reader_load_failed)
                (0 until status.childCount).map { status.getChildAt(it) }
                    .first { it is android.widget.TextView && it.text == message }.performClick()
                idleUntil { fragment.binding.pageView.currentChapter?.hasLayout == true }
                // After the retry, the status is CONTENT and the first chapter's text shows.
                assertEquals(StatusLayout.State.CONTENT, status.state)
                assertTrue(pageText(fragment).startsWith("Dusk came early"))
            } finally {
                answering.stop()
            }
        }
    }
}
