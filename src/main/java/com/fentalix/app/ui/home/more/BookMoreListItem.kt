package com.fentalix.app.ui.home.more

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.model2.Book
import com.fentalix.app.R
import com.fentalix.app.ui.home.ItemSensorData

/**
 * A book of a "more" list: its cover, name, author and class, short introduction and tags. A tap
 * on the row hands the book to [listener], a tap on a tag the tag to [mFlItemClick];
 * [visibleChangeListener] hears when the row comes into or leaves sight.
 */
class BookMoreListItem(context: Context) : LinearLayout(context) {

    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    @JvmField
    var visibleChangeListener: ((Boolean, Book, ItemSensorData) -> Unit)? = null

    var listener: ((Book) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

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

    fun setVisibleChangeListener(listener: ((Boolean, Book, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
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
                setOnClickListener { mFlItemClick?.invoke(tag) }
            })
        }
    }
}
