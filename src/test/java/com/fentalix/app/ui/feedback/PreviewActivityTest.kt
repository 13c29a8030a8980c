/*
 * Builds the photo preview from the intent that PreviewActivity.Launcher starts, then checks its
 * pager, its page fragments and its row of dots. The first test captures the launch intent from a
 * MainActivity and closes that activity before building the preview; the second builds the preview
 * with no intent extras at all.
 */
package com.fentalix.app.ui.feedback

import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.photo.PhotoFragment
import com.elritix.common.network.NetworkConfig
import com.elritix.data.StandInRule
import com.fentalix.app.R
import com.fentalix.app.ui.feedback.preview.PhotoViewPager
import com.fentalix.app.ui.feedback.preview.PreviewActivity
import com.fentalix.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The photo preview as the feedback screens open it: a pager of the images handed in, with dots. */
@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @get:Rule
    val rule = StandInRule()

    @Test
    fun previewPagesThroughTheImagesAndMarksTheShownOne() {
        // Three cover URLs under the server's base URL, with index 1 asked to show first.
        val covers = arrayOf(101, 102, 103).map { "${NetworkConfig.baseUrl}covers/$it.png" }.toTypedArray()
        val intent = Robolectric.buildActivity(MainActivity::class.java).setup().use { main ->
            PreviewActivity.Launcher.start(main.get(), covers, 1)
            shadowOf(main.get()).nextStartedActivity
        }
        Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val pager = activity.findViewById<PhotoViewPager>(R.id.preview_page)!!
            val dots = activity.findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!
            assertEquals(3, pager.adapter!!.count)
            // The start index given to the launcher becomes the pager's current item.
            assertEquals(1, pager.currentItem)
            assertEquals(3, dots.childCount)
            // The shown page and its neighbours each load their image.
            val pages = activity.supportFragmentManager.fragments.filterIsInstance<PhotoFragment>()
            // With the middle of three pages shown, both neighbours load too, so every URL has a
            // fragment.
            assertEquals(covers.toSet(), pages.map { it.mUrl }.toSet())

            pager.currentItem = 2
            // Moving to page 2 gives its dot the selected drawable and sets the dot for page 1
            // back to the default one.
            assertSame(activity.mSelected, (dots.getChildAt(2) as ImageView).drawable)
            assertSame(activity.mDefault, (dots.getChildAt(1) as ImageView).drawable)
        }
    }

    @Test
    fun previewWithoutImagesShowsAnEmptyPagerWithoutDots() {
        Robolectric.buildActivity(PreviewActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // An intent with no images gives an empty adapter and adds no dots.
            assertEquals(0, activity.findViewById<PhotoViewPager>(R.id.preview_page)!!.adapter!!.count)
            assertEquals(0, activity.findViewById<LinearLayoutCompat>(R.id.preview_indicator)!!.childCount)
        }
    }
}
