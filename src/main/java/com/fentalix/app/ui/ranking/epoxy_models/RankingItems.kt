/*
 * Custom views for ranking rows: an Epoxy model sets their lateinit property and then calls
 * afterPropsSet to show it. BookRankingNewItem puts a place number in front of the row that
 * BookRowView builds, and sends taps on the row to listener and taps on tags through
 * ViewClickDispatcher. BookRankingTitleItem sets a weighted left title beside a right label, and a
 * tap on it reaches listener only when selectMenu is set. The property must be set before
 * afterPropsSet runs or the view is tapped, because reading an unset lateinit throws.
 */
package com.fentalix.app.ui.ranking.epoxy_models

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.RankBook
import app.model2.RankingTitle
import app.ui.listeners2.ViewClickDispatcher
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.R
import com.fentalix.app.ui.home.BookRowView

/**
 * A book of a ranking: its place, cover, name, class and author, the value it ranks by and its
 * tags. A tap on the row hands the book and its [realPos] to [listener], a tap on a tag the tag to
 * [mFlItemClick]; [visibleChangeListener] hears when the row comes into or leaves sight.
 */
class BookRankingNewItem(context: Context) : BookRowView(context) {

    /**
     * Set by the model before afterPropsSet; the row's click listener reads it as well.
     */
    lateinit var book: RankBook

    @JvmField
    var realPos: Int = 0

    @JvmField
    var visibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    var listener: ((RankBook, Int) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

    /** The tag listener under the name that [ViewClickDispatcher] reads. */
    val onNameClick get() = mFlItemClick

    private val placeView = TextView(context)

    init {
        val dp = resources.displayMetrics.density
        placeView.setTextColor(ContextCompat.getColor(context, R.color.home_accent))
        placeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        placeView.gravity = Gravity.CENTER
        // Added at child index 0 so the place number comes before the views that BookRowView adds.
        // It is 32dp wide, which is 96 px at a density of 3.
        addView(placeView, 0, LayoutParams((32 * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
        // book and realPos are read at tap time, so a reused row reports the book it shows now.
        setOnClickListener { listener?.invoke(book, realPos) }
    }

    fun setVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        visibleChangeListener = listener
    }

    /** Shows the book that the model has set. */
    fun afterPropsSet() {
        placeView.text = book.ranking.toString()
        // The second line shows the class name and then the author name. A tap on each tag builds
        // a ViewClickDispatcher from 2, this row and the tag.
        showBook(book.name, listOf(book.className, book.authorName), book.rankingValue, book.tags, book.cover?.vert) { ViewClickDispatcher(2, this, it) }
    }
}

/**
 * The head of a ranking list: the tab on the left and the ranking on the right; when
 * [RankingTitle.selectMenu] is set a tap hands the view to [listener], which offers the others.
 */
class BookRankingTitleItem(context: Context) : LinearLayout(context) {

    lateinit var rankingTitle: RankingTitle

    var listener: ((View) -> Unit)? = null

    private val leftView = TextView(context)
    private val rightView = TextView(context)

    init {
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (12 * dp).toInt(), (16 * dp).toInt(), (4 * dp).toInt())
        leftView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        rightView.setTextColor(ContextCompat.getColor(context, R.color.home_accent))
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightView.gravity = Gravity.END
        // A width of zero with weight 1 lets the left title take all the space the right label
        // leaves.
        addView(leftView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // When selectMenu is false the tap does nothing, so a title with no menu doesn't respond.
        setOnClickListener { view -> if (rankingTitle.selectMenu) listener?.invoke(view) }
    }

    /** Shows the title that the model has set. */
    fun afterPropsSet() {
        leftView.text = rankingTitle.leftTitle
        // The arrow is shown only when a tap opens the menu, so what the view shows matches the
        // click rule above.
        rightView.text = if (rankingTitle.selectMenu) rankingTitle.rightTitle + " ▾" else rankingTitle.rightTitle
    }
}

/** A ranking row from a layout, such as the empty ranking's. */
abstract class RankingBaseModel : EpoxyModel<View>()
