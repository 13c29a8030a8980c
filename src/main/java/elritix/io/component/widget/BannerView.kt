/*
 * Hosts a ViewPager in a FrameLayout and feeds it one ImageView per address through an inner
 * adapter that reads the shared images list. setImages replaces the list, rebuilds every page,
 * jumps to the first one and reports it to the show listener itself. The adapter returns
 * POSITION_NONE, so notifyDataSetChanged drops every existing page instead of keeping images from
 * the old list.
 */
package elritix.io.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * Banner that pages through promotion images: a tap reports the page's position to the
 * [OnBannerClickListener], and each page that comes into view to the [OnPageShowListener].
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told the position of the banner page that was tapped. */
    interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }

    /** Told the position of each banner page that comes into view. */
    interface OnPageShowListener {
        fun onPageShow(position: Int)
    }

    private val pager = ViewPager(context)
    private var images: List<String> = emptyList()
    private var clickListener: OnBannerClickListener? = null
    private var showListener: OnPageShowListener? = null

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = ImageAdapter()
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This fires for pages reached by a swipe or by a change of current item. The
                // first page after setImages is reported by setImages.
                showListener?.onPageShow(position)
            }
        })
    }

    /** The page now in view. */
    val currentItem: Int get() = pager.currentItem

    /** Shows one page for each image address; the banner hides itself when there is none. */
    fun setImages(urls: List<String>) {
        images = urls
        pager.adapter?.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        // GONE takes the banner out of the layout entirely, and no page is reported for an empty
        // list.
        visibility = if (urls.isEmpty()) View.GONE else View.VISIBLE
        if (urls.isNotEmpty()) showListener?.onPageShow(0)
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        clickListener = listener
    }

    fun setOnPageShowListener(listener: OnPageShowListener?) {
        showListener = listener
    }

    private inner class ImageAdapter : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun getItemPosition(item: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The click keeps the position the page was built for. Pages are rebuilt on every
                // setImages, so that position always refers to the current list.
                setOnClickListener { clickListener?.onBannerClick(position) }
            }
            // The image is cropped to fill the page. Glide ties the load to the view, so it stops
            // with the view's host.
            Glide.with(image).load(images[position]).into(image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The object returned by instantiateItem is the ImageView itself, which is why it can
            // be cast back and removed here.
            container.removeView(item as View)
        }
    }
}
