package com.fentalix.app.ui.ranking.epoxy_models

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.RankBook
import app.model2.RankingTitle
import com.airbnb.epoxy.EpoxyModel
import com.fentalix.app.R

/**
 * A book of a ranking: its place, cover, name, class and author, the value it ranks by and its
 * tags. A tap on the row hands the book and its [realPos] to [listener], a tap on a tag the tag to
 * [mFlItemClick]; [visibleChangeListener] hears when the row comes into or leaves sight.
 */
class BookRankingNewItem(context: Context) : LinearLayout(context) {

    lateinit var book: RankBook

    @JvmField
    var realPos: Int = 0

    @JvmField
    var visibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    var listener: ((RankBook, Int) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

    private val placeView = TextView(context)
    private val coverView = ImageView(context)
    private val nameView = TextView(context)
    private val infoView = TextView(context)
    private val valueView = TextView(context)
    private val tagsView = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
        placeView.setTextColor(ContextCompat.getColor(context, R.color.home_accent))
        placeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        placeView.gravity = Gravity.CENTER
        addView(placeView, LayoutParams((32 * dp).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT))
        coverView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_cover_placeholder))
        coverView.scaleType = ImageView.ScaleType.FIT_XY
        addView(coverView, LayoutParams((60 * dp).toInt(), (80 * dp).toInt()))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        nameView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        for (view in listOf(infoView, valueView)) {
            view.setTextColor(ContextCompat.getColor(context, R.color.home_info))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        for (view in listOf(nameView, infoView, valueView, tagsView)) {
            texts.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(texts, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = (12 * dp).toInt()
        })
        setOnClickListener { listener?.invoke(book, realPos) }
    }

    fun setVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        visibleChangeListener = listener
    }

    /** Shows the book that the model has set. */
    fun afterPropsSet() {
        placeView.text = book.ranking.toString()
        nameView.text = book.name
        infoView.text = listOf(book.className, book.authorName).filter { it.isNotEmpty() }.joinToString(" · ")
        valueView.text = book.rankingValue
        tagsView.removeAllViews()
        book.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
            tagsView.addView(TextView(context).apply {
                text = tag
                setTextColor(ContextCompat.getColor(context, R.color.home_tab_library))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
                setOnClickListener { mFlItemClick?.invoke(tag) }
            })
        }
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
        addView(leftView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setOnClickListener { view -> if (rankingTitle.selectMenu) listener?.invoke(view) }
    }

    /** Shows the title that the model has set. */
    fun afterPropsSet() {
        leftView.text = rankingTitle.leftTitle
        rightView.text = if (rankingTitle.selectMenu) rankingTitle.rightTitle + " ▾" else rankingTitle.rightTitle
    }
}

/** A ranking row from a layout, such as the empty ranking's. */
abstract class RankingBaseModel : EpoxyModel<View>()
