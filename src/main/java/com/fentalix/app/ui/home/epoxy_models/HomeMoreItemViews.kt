/*
 * Holds the rest of the home feed's item views. The grid, list, free and ranking book views build
 * on BookItemView and differ mainly in orientation and info line; the ranking view adds its place
 * and a listener that passes no posId. HomeBannerItem shows one banner out of a list, chosen by
 * position, and reads both the list and the position at tap and visibility time, so a position out
 * of range does nothing.
 */
package com.fentalix.app.ui.home.epoxy_models

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import android.widget.TextView
import app.model2.Book
import app.model2.StoreRecommend
import app.model2.StoreRecommendBanner
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.R
import com.fentalix.app.ui.home.ItemSensorData

/** A book of a grid of four: the cover above the name. */
class BookGridSmallItem(context: Context) : RecommendBookItemView(context, VERTICAL) {
    /**
     * The grid of four shows the book's class under the name.
     */
    override fun info(): String = book.className
}

/** A book of a two-column list: the cover beside the name and author; [realPos] is its place. */
class BookListLiteItem(context: Context) : RecommendBookItemView(context, HORIZONTAL) {
    /**
     * Kept on the view but not shown in its info line.
     */
    var realPos: Int = 0
    override fun info(): String = book.authorName
}

/** A book of a short list: the cover beside the name and the short introduction. */
class BookListSmallItem(context: Context) : RecommendBookItemView(context, HORIZONTAL) {
    var realPos: Int = 0
    override fun info(): String = book.shortIntro.ifEmpty { book.intro }
}

/** A book of a free channel block: the cover above the name and the author. */
class BookChannelFreeItem(context: Context) : RecommendBookItemView(context, VERTICAL) {
    override fun info(): String = book.authorName
}

/**
 * A book of a ranking block: its place ([realPos] from 0) before the name; a tap hands the book,
 * its block and [sensorData] to the listener.
 */
class BookRankingSmallItem(context: Context) : BookItemView(context, HORIZONTAL) {

    /**
     * Must be set before a tap.
     */
    lateinit var recommend: StoreRecommend

    @JvmField
    var realPos: Int = 0

    fun setListener(listener: ((Book, StoreRecommend, ItemSensorData) -> Unit)?) {
        // Unlike RecommendBookItemView, this listener passes no posId; HomeController adds it from
        // the block.
        setOnClickListener(if (listener == null) null else View.OnClickListener { listener(book, recommend, sensorData) })
    }

    /** Shows the book and its place. */
    fun refreshView() = afterPropsSet()

    /**
     * For example, realPos 0 with author "A" gives "#1 · A".
     */
    override fun info(): String = "#${realPos + 1} · ${book.authorName}"
}

/**
 * The banners of the home feed, one at a time from [setRealPosition]; a tap hands the position and
 * the banner to the listener, and the visibility listener hears when the shown banner comes into
 * or leaves sight.
 */
class HomeBannerItem(context: Context) : TextView(context) {

    private var banners: List<StoreRecommendBanner> = emptyList()
    /**
     * Index into banners; it may point past the end, and every use below checks it with getOrNull.
     */
    private var position = 0
    private var listener: ((Int, StoreRecommendBanner) -> Unit)? = null
    private var visibleChangeListener: ((StoreRecommendBanner, Int, Boolean) -> Unit)? = null

    init {
        val dp = resources.displayMetrics.density
        // At least 120 dp tall, and taller if the text needs it.
        minHeight = (120 * dp).toInt()
        gravity = android.view.Gravity.CENTER
        setBackgroundColor(ContextCompat.getColor(context, R.color.home_cover))
        setTextColor(ContextCompat.getColor(context, R.color.home_title))
        // The handler reads banners and position at tap time, e.g. a position of 2 with two
        // banners sends nothing.
        setOnClickListener { banners.getOrNull(position)?.let { banner -> listener?.invoke(position, banner) } }
    }

    fun setBanners(banners: List<StoreRecommendBanner>) {
        this.banners = banners
    }

    fun setRealPosition(position: Int) {
        this.position = position
    }

    fun setListener(listener: ((Int, StoreRecommendBanner) -> Unit)?) {
        this.listener = listener
    }

    fun setVisibleChangeListener(listener: ((StoreRecommendBanner, Int, Boolean) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun afterPropsSet() {
        // A position out of range shows empty text.
        text = banners.getOrNull(position)?.title.orEmpty()
    }

    /** The banner came into sight. */
    fun onVisibilityChanged() {
        // Reports only the banner coming into sight, never it leaving.
        banners.getOrNull(position)?.let { visibleChangeListener?.invoke(it, position, true) }
    }

    /** Epoxy's visibility state: 5 (fully visible) shows the banner, 4 (invisible) hides it. */
    fun onVisibilityStateChanged(state: Int) {
        val banner = banners.getOrNull(position) ?: return
        // Any other state reports nothing.
        when (state) {
            5 -> visibleChangeListener?.invoke(banner, position, true)
            4 -> visibleChangeListener?.invoke(banner, position, false)
        }
    }
}

/** A blank space between groups of the home feed. */
abstract class HomeSpaceItem : EpoxyModel<View>()
