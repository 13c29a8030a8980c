/*
 * Extends BookRowView with book data and listeners. The model sets book, recommend and sensorData,
 * then calls afterPropsSet to draw the row, and calls handleVisibilityState as the row scrolls.
 * Taps and visibility changes reach the listeners only when the fields they need are set, so a
 * partly bound row stays silent.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.View
import bookset.BookSetEndRecommendList
import bookset.BookSetOtherBook
import com.fentalix.app.R
import com.fentalix.app.ui.home.BookRowView
import com.fentalix.app.ui.home.ItemSensorData

/**
 * One recommended book on the detail page: its name, class, reads and tags. A tap on it (or a tag) hands
 * the book, its list and [sensorData] to the listener; the visibility listeners hear when the row
 * comes into sight (state 0), fully into sight (state 4) and out of it (state 1).
 */
class DetailRecommendBookItem(context: Context) : BookRowView(context) {

    @JvmField
    var book: BookSetOtherBook? = null

    @JvmField
    var recommend: BookSetEndRecommendList? = null

    @JvmField
    var sensorData: ItemSensorData? = null

    private var listener: ((BookSetOtherBook, BookSetEndRecommendList, ItemSensorData) -> Unit)? = null
    private var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var fullVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Copies the three fields into locals so the null checks hold for the call; a tap with any of
     * them missing is dropped.
     */
    private val onTap = View.OnClickListener {
        val book = book
        val recommend = recommend
        val sensorData = sensorData
        if (book != null && recommend != null && sensorData != null) listener?.invoke(book, recommend, sensorData)
    }

    init {
        setOnClickListener(onTap)
    }

    fun setListener(listener: ((BookSetOtherBook, BookSetEndRecommendList, ItemSensorData) -> Unit)?) {
        this.listener = listener
    }

    fun setVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun setFullVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        fullVisibleChangeListener = listener
    }

    /** Shows the book that the model has set. */
    fun afterPropsSet() {
        val book = book ?: return
        // Class and subclass go in as two labels, and the trailing lambda hands showBook the same
        // onTap handler that the row uses.
        showBook(book.name, listOf(book.className, book.subclassName), context.getString(R.string.detail_recommend_reads, book.totalPv), book.tags, book.cover?.vert) { onTap }
    }

    fun handleVisibilityChanged() {
    }

    /**
     * Leaving sight (1) sends false to both listeners, since a row out of sight is not fully in
     * sight either; other state values, and a null sensorData, do nothing.
     */
    fun handleVisibilityState(visibilityState: Int) {
        val sensorData = sensorData ?: return
        when (visibilityState) {
            0 -> visibleChangeListener?.invoke(true, sensorData)
            1 -> {
                visibleChangeListener?.invoke(false, sensorData)
                fullVisibleChangeListener?.invoke(false, sensorData)
            }
            4 -> fullVisibleChangeListener?.invoke(true, sensorData)
        }
    }
}
