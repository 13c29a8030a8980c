package com.fentalix.app.ui.home.tag

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.R

/**
 * A book of a tag's list: its cover, name, author and class, short introduction and tags. A tap on
 * the row hands the book to [listener], a tap on a tag the tag's id and name to [flItemClick];
 * [visibleChangeListener] hears when the row comes into sight.
 */
class TagListItem(context: Context) : LinearLayout(context) {

    lateinit var book: SearchBookModel

    var listener: ((SearchBookModel) -> Unit)? = null

    var flItemClick: ((String, String) -> Unit)? = null

    var visibleChangeListener: ((SearchBookModel) -> Unit)? = null

    private val coverView = ImageView(context)
    private val nameView = TextView(context)
    private val infoView = TextView(context)
    private val introView = TextView(context)
    private val tagsView = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
        coverView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_cover_placeholder))
        coverView.scaleType = ImageView.ScaleType.FIT_XY
        addView(coverView, LayoutParams((60 * dp).toInt(), (80 * dp).toInt()))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        nameView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        for (view in listOf(infoView, introView)) {
            view.setTextColor(ContextCompat.getColor(context, R.color.home_info))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        introView.maxLines = 2
        for (view in listOf(nameView, infoView, introView, tagsView)) {
            texts.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(texts, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = (12 * dp).toInt()
        })
        setOnClickListener { listener?.invoke(book) }
    }

    /** Shows the book that the model has set. */
    fun onPropsSet() {
        nameView.text = book.name
        infoView.text = listOf(book.authorName, book.className).filter { it.isNotEmpty() }.joinToString(" · ")
        introView.text = book.shortIntro
        tagsView.removeAllViews()
        book.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
            tagsView.addView(TextView(context).apply {
                text = tag
                setTextColor(ContextCompat.getColor(context, R.color.home_tab_library))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setPadding(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
                setOnClickListener { flItemClick?.invoke(tag, tag) }
            })
        }
    }

    fun handleVisibilityChanged() {
    }

    /** A row that has come fully into sight (state 4) is reported once more to [visibleChangeListener]. */
    fun handleVisibilityStateChanged(visibilityState: Int) {
        if (visibilityState == 4) visibleChangeListener?.invoke(book)
    }
}
