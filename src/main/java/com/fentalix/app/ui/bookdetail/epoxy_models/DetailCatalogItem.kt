/*
 * Catalog row made of a single padded text view. afterPropsSet formats the chapter count and the
 * latest chapter title into the catalog string, and a tap calls the listener set through
 * setListener.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.model2.Book
import com.fentalix.app.R

/**
 * The catalog row: the chapter count and the latest chapter; a tap opens the book's index.
 */
class DetailCatalogItem(context: Context) : AppCompatTextView(context) {
    @JvmField
    var book: Book? = null
    private var listener: (() -> Unit)? = null

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
        // Without a book, the text keeps whatever it showed before.
        val book = book ?: return
        text = context.getString(R.string.detail_catalog, book.chapterCount, book.lastChapterTitle)
    }
}
