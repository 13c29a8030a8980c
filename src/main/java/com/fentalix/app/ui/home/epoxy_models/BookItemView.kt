/*
 * Provides the item views that the home feed's epoxy models bind. BookItemView lays out a cover, a
 * name line and an info line in code, either side by side or stacked, and afterPropsSet fills them
 * from book. Subclasses only choose the orientation and the info line. RecommendBookItemView and
 * BookLikeItem add click listeners that read book and sensorData at tap time, so a tap reports
 * whichever book is bound then. LoadMoreEndedItem is the plain text row at the end of the list.
 */
package com.fentalix.app.ui.home.epoxy_models

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.Book
import app.model2.StoreRecommend
import com.bumptech.glide.Glide
import com.fentalix.app.R
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.showTags

/**
 * A book of the home feed as its epoxy model binds it: its cover, its name and a line about it.
 * [visibleChangeListener] and [fullVisibleChangeListener] hear when the item comes into or leaves
 * sight, with its [sensorData].
 */
abstract class BookItemView(context: Context, orientation: Int) : LinearLayout(context) {

    /**
     * Must be set before afterPropsSet or a tap; reading it earlier throws.
     */
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    @JvmField
    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    @JvmField
    var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Protected so subclasses can change them; texts holds the name, the info line and any rows a
     * subclass adds, such as BookLikeItem's tags.
     */
    protected val coverView = ImageView(context)
    protected val nameView = TextView(context)
    protected val infoView = TextView(context)
    protected val texts = LinearLayout(context)

    init {
        this.orientation = orientation
        // Sizes are in dp times the density, e.g. at density 2 the cover is 144 by 192 pixels.
        val dp = resources.displayMetrics.density
        // The placeholder shows until afterPropsSet starts loading the cover.
        coverView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_cover_placeholder))
        coverView.scaleType = ImageView.ScaleType.FIT_XY
        nameView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        nameView.maxLines = 2
        infoView.setTextColor(ContextCompat.getColor(context, R.color.home_info))
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        infoView.maxLines = 2
        // The cover keeps the same 72 by 96 dp size in both orientations.
        addView(coverView, LayoutParams((72 * dp).toInt(), (96 * dp).toInt()))
        texts.orientation = VERTICAL
        texts.addView(nameView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        texts.addView(infoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val textParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The gap always sits between the cover and the text: to the left of the text when it is
        // beside the cover, above it when it is under the cover.
        if (orientation == HORIZONTAL) textParams.leftMargin = (12 * dp).toInt() else textParams.topMargin = (6 * dp).toInt()
        addView(texts, textParams)
    }

    fun setVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /** Shows the book that the model has set. */
    open fun afterPropsSet() {
        nameView.text = book.name
        infoView.text = info()
        // Glide ties the request to coverView, so a new load into a recycled view replaces the one
        // started for its earlier book.
        Glide.with(coverView).load(book.cover?.vert).placeholder(R.drawable.home_cover_placeholder).into(coverView)
    }

    /** The line under the book's name. */
    protected abstract fun info(): String
}

/**
 * A book of a store recommendation block; a tap hands the book, its block, the block's position id
 * and the item's [sensorData] to the listener.
 */
abstract class RecommendBookItemView(context: Context, orientation: Int) : BookItemView(context, orientation) {

    lateinit var recommend: StoreRecommend

    /**
     * Passing null removes the click listener; the posId is sent as a string.
     */
    fun setListener(listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)?) {
        setOnClickListener(
            if (listener == null) null
            else View.OnClickListener { listener(book, recommend, recommend.posId.toString(), sensorData) }
        )
    }
}

/** A book of a grid block: the cover above the name and author. */
class BookGridItem(context: Context) : RecommendBookItemView(context, VERTICAL) {
    override fun info(): String = book.authorName
}

/** A book of a list block: the cover beside the name and the short introduction. */
class BookListItem(context: Context) : RecommendBookItemView(context, HORIZONTAL) {
    /**
     * An empty short introduction falls back to the full one.
     */
    override fun info(): String = book.shortIntro.ifEmpty { book.intro }
}

/**
 * A "guess you like" book: the cover beside the name, the book's class and its tags; [setTagListener]
 * takes what a tap on a tag does (with the tag as its id and name).
 */
class BookLikeItem(context: Context) : BookItemView(context, HORIZONTAL) {

    private var tagListener: ((String, String) -> Unit)? = null
    private val tagsView = LinearLayout(context)

    init {
        // The tag row goes below the name and the info line, inside texts.
        texts.addView(tagsView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: ((Book, ItemSensorData) -> Unit)?) {
        // Same pattern as RecommendBookItemView, but with no block or posId.
        setOnClickListener(if (listener == null) null else View.OnClickListener { listener(book, sensorData) })
    }

    fun setTagListener(listener: ((String, String) -> Unit)?) {
        tagListener = listener
    }

    /**
     * Empty parts are dropped, e.g. className "Fantasy" with an empty author name gives just
     * "Fantasy".
     */
    override fun info(): String = listOf(book.className, book.authorName).filter { it.isNotEmpty() }.joinToString(" · ")

    override fun afterPropsSet() {
        super.afterPropsSet()
        // tagListener is read at tap time, so a listener set after this bind still takes effect.
        tagsView.showTags(book.tags) { tag -> View.OnClickListener { tagListener?.invoke(tag, tag) } }
    }
}

/** The end of the list: no more books to load. */
class LoadMoreEndedItem(context: Context) : TextView(context) {
    init {
        gravity = android.view.Gravity.CENTER
        val dp = resources.displayMetrics.density
        // 16 dp of padding above and below the text.
        setPadding(0, (16 * dp).toInt(), 0, (16 * dp).toInt())
        setTextColor(ContextCompat.getColor(context, R.color.home_info))
    }

    fun afterPropsSet() {
        // The text is set when the model binds, not in init.
        setText(R.string.home_load_more_ended)
    }
}
