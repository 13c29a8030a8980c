/*
 * Lays out a book row entirely in code: a fixed-size cover on the left, then a column with the
 * name, the info line, a two-line text and the tag strip. Subclasses call showBook to fill it. The
 * tag strip is filled by the showTags extension, which any LinearLayout can use. Sizes are given
 * in dp and converted with the screen density.
 */
package com.fentalix.app.ui.home

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fentalix.app.R

/**
 * The row of a book in a list, built in code: its cover, name, a line of author and class, one
 * more line (the short introduction, or the value a ranking goes by) and its tags. The lists of
 * more books, of a tag's books and of a ranking show their books in it.
 */
open class BookRowView(context: Context) : LinearLayout(context) {

    private val coverView = ImageView(context)
    private val nameView = TextView(context)
    private val infoView = TextView(context)
    private val lineView = TextView(context)
    private val tagsView = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        // At density 2.0, for example, the 16 dp padding is 32 px and the cover is 120 by 160 px.
        val dp = resources.displayMetrics.density
        setPadding((16 * dp).toInt(), (8 * dp).toInt(), (16 * dp).toInt(), (8 * dp).toInt())
        coverView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.home_cover_placeholder))
        // FIT_XY stretches any cover to fill the 60 by 80 dp box.
        coverView.scaleType = ImageView.ScaleType.FIT_XY
        addView(coverView, LayoutParams((60 * dp).toInt(), (80 * dp).toInt()))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        nameView.setTextColor(ContextCompat.getColor(context, R.color.home_title))
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        for (view in listOf(infoView, lineView)) {
            view.setTextColor(ContextCompat.getColor(context, R.color.home_info))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        // Only the extra line is capped, at two lines; the other lines have no limit.
        lineView.maxLines = 2
        for (view in listOf(nameView, infoView, lineView, tagsView)) {
            texts.addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        addView(texts, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = (12 * dp).toInt()
        })
    }

    /**
     * Shows a book; [info] is joined with " · " and [tags] split at commas, each tag's view taking
     * the click listener that [onTag] makes for it; [cover] loads over the placeholder.
     */
    protected fun showBook(name: String, info: List<String>, line: String, tags: String, cover: String?, onTag: (String) -> View.OnClickListener) {
        Glide.with(coverView).load(cover).placeholder(R.drawable.home_cover_placeholder).into(coverView)
        nameView.text = name
        // Empty parts are dropped before joining, so ["author", "", "class"] gives "author ·
        // class".
        infoView.text = info.filter { it.isNotEmpty() }.joinToString(" · ")
        lineView.text = line
        tagsView.showTags(tags, onTag)
    }
}

/** Shows [tags], split at commas, in this row, each tag's view taking the click listener that [onTag] makes for it. */
fun LinearLayout.showTags(tags: String, onTag: (String) -> View.OnClickListener) {
    // Cleared first so that a reused row never keeps the previous book's tags.
    removeAllViews()
    // The string " a, ,b" gives two tags, "a" and "b"; blank pieces are skipped.
    tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { tag ->
        addView(TextView(context).apply {
            text = tag
            setTextColor(ContextCompat.getColor(context, R.color.home_tab_library))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(0, 0, (8 * resources.displayMetrics.density).toInt(), 0)
            // onTag is called once for each tag when the row is filled.
            setOnClickListener(onTag(tag))
        })
    }
}
