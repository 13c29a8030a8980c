package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.model2.BookDetailViewPagerInfo

/**
 * The row of books that the page was opened from (a ranking, a recommendation or top books),
 * as the opening screen registered them; a tap hands the book's place to the select listener.
 */
class DetailTopViewPagerItem(context: Context) : HorizontalScrollView(context) {
    private val row = LinearLayout(context)
    @JvmField
    var bookDetailViewPagerInfo: BookDetailViewPagerInfo? = null
    private var listener: (() -> Unit)? = null
    private var listenerSelect: ((Int) -> Unit)? = null

    init {
        addView(row)
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun setListenerSelect(listener: ((Int) -> Unit)?) {
        listenerSelect = listener
    }

    fun afterPropsSet() {
        val info = bookDetailViewPagerInfo ?: return
        val names = info.rankBook?.map { it.name }?.takeIf { it.isNotEmpty() }
            ?: info.recommendBook?.map { it.name }?.takeIf { it.isNotEmpty() }
            ?: info.topBooks?.map { it.id.toString() }.orEmpty()
        row.removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        names.forEachIndexed { index, name ->
            row.addView(AppCompatTextView(context).apply {
                text = name
                setPadding(padding, padding, padding, padding)
                setOnClickListener { listenerSelect?.invoke(index) }
            })
        }
    }
}
