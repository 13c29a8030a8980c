/*
 * Keeps the preview activity's page indicator in step with the pager. Each time a page is
 * selected, every indicator child is given either the selected or the default drawable.
 */
package app.ui.photo

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.fentalix.app.ui.feedback.preview.PreviewActivity

class PhotoPageChangeListener(private val activity: PreviewActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        activity.mIndicatorContainer.childCount.let { childNum ->
            if (childNum == 0) return
            // With three dots and position 1, dot 1 shows mSelected, and dots 0 and 2 show
            // mDefault.
            repeat(childNum) { i ->
                val item = activity.mIndicatorContainer.getChildAt(i) as ImageView
                item.setImageDrawable(
                    if (i == position) activity.mSelected
                    else activity.mDefault
                )
            }
        }
    }
}
