/*
 * Row view of a block's book list. The model sets book and sensorData, then onPropsSet draws them
 * through BookRowView, and taps go to the callbacks the model has set.
 */
package com.fentalix.app.ui.home.more

import android.content.Context
import app.model2.Book
import app.ui.listeners2.ViewClickDispatcher
import com.fentalix.app.ui.home.BookRowView
import com.fentalix.app.ui.home.ItemSensorData

/**
 * A book of a "more" list: its cover, name, author and class, short introduction and tags. A tap
 * on the row hands the book to [listener], a tap on a tag the tag to [mFlItemClick];
 * [visibleChangeListener] hears when the row comes into or leaves sight.
 */
class BookMoreListItem(context: Context) : BookRowView(context) {

    /**
     * Must be set before onPropsSet or any tap, since both read it and would throw while it is
     * unset.
     */
    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    @JvmField
    var visibleChangeListener: ((Boolean, Book, ItemSensorData) -> Unit)? = null

    var listener: ((Book) -> Unit)? = null

    var mFlItemClick: ((String) -> Unit)? = null

    /** The tag listener under the name that [ViewClickDispatcher] reads. */
    val onNameClick get() = mFlItemClick

    init {
        // The listener is read at tap time, so it may be set or changed after construction; with
        // none set, a tap does nothing.
        setOnClickListener { listener?.invoke(book) }
    }

    fun setVisibleChangeListener(listener: ((Boolean, Book, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    /** Shows the book that the model has set. */
    fun onPropsSet() {
        showBook(book.name, listOf(book.authorName, book.className), book.shortIntro, book.tags, book.cover?.vert) { ViewClickDispatcher(1, this, it) }
    }
}
