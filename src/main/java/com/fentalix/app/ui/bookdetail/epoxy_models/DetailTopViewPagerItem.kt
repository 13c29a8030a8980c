/*
 * A horizontally scrolling row of book names. afterPropsSet rebuilds one text view per book from
 * stripBooks, and a tap reports only the book's index, which the receiver must look up in the same
 * stripBooks list.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.model2.BookDetailViewPagerInfo

/**
 * The row of books that the page was opened from (a ranking, a recommendation or top books),
 * as the opening screen registered them, by name; a tap hands the book's place in [stripBooks] to
 * the select listener.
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
        // Only names are shown; the ids stay in stripBooks.
        val names = info.stripBooks().map { it.second }
        // Old names are removed first, so binding again does not append a second set.
        row.removeAllViews()
        // 12 dp in pixels on every side of each name.
        val padding = (12 * resources.displayMetrics.density).toInt()
        names.forEachIndexed { index, name ->
            row.addView(AppCompatTextView(context).apply {
                text = name
                setPadding(padding, padding, padding, padding)
                // Each view captures its own index; e.g. the third name reports 2.
                setOnClickListener { listenerSelect?.invoke(index) }
            })
        }
    }
}

/** The strip's books, each its id and name: the ranking's, else the recommendation's, else the top books. */
fun BookDetailViewPagerInfo.stripBooks(): List<Pair<Int, String>> =
    rankBook?.map { it.bookId to it.name }?.takeIf { it.isNotEmpty() }
        ?: recommendBook?.map { it.id to it.name }?.takeIf { it.isNotEmpty() }
        ?: topBooks?.map { it.id to it.bookName }.orEmpty()
