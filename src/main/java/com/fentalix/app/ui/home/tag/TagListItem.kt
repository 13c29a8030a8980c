/*
 * Row view of a tag's search results. The model sets book and the callbacks, onPropsSet draws the
 * book through BookRowView, and visibility callbacks feed visibleChangeListener.
 */
package com.fentalix.app.ui.home.tag

import android.content.Context
import app.clicks.ItemClickListener
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.ui.home.BookRowView

/**
 * A book of a tag's list: its cover, name, author and class, short introduction and tags. A tap on
 * the row hands the book to [listener], a tap on a tag (through [ItemClickListener]) the tag and the
 * book's id to [flItemClick];
 * [visibleChangeListener] hears when the row comes into sight.
 */
class TagListItem(context: Context) : BookRowView(context) {

    /**
     * Must be set before onPropsSet, a tap or a visibility report, all of which read it.
     */
    lateinit var book: SearchBookModel

    var listener: ((SearchBookModel) -> Unit)? = null

    /**
     * Takes two strings; TagBookListFragment's listener uses only the first, the tag.
     */
    var flItemClick: ((String, String) -> Unit)? = null

    /** The tag listener under the name that [ItemClickListener] reads. */
    val tagClickListener get() = flItemClick

    var visibleChangeListener: ((SearchBookModel) -> Unit)? = null

    init {
        // Read at tap time; with no listener set, a tap does nothing.
        setOnClickListener { listener?.invoke(book) }
    }

    /** Shows the book that the model has set. */
    fun onPropsSet() {
        showBook(book.name, listOf(book.authorName, book.className), book.shortIntro, book.tags, book.cover?.vert) { ItemClickListener(1, this, it) }
    }

    fun handleVisibilityChanged() {
    }

    /** A row that has come fully into sight (state 4) is reported once more to [visibleChangeListener]. */
    fun handleVisibilityStateChanged(visibilityState: Int) {
        if (visibilityState == 4) visibleChangeListener?.invoke(book)
    }
}
