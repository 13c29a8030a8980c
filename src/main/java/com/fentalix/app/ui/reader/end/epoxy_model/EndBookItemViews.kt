/*
 * Plain views for the end page's list rows: the book's status head, the shown recommended book,
 * and that book's first chapter. Each row's data is set through its public fields, and
 * `applyProps` then copies it into the inflated child views. A call with the data missing leaves
 * the status and recommended rows as they were, and empties the chapter row.
 */
package com.fentalix.app.ui.reader.end.epoxy_model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.model2.Book
import app.model2.EndPageBook
import app.model2.LastPageBookInfo
import com.bumptech.glide.Glide
import com.fentalix.app.R

/**
 * The head of the end page: whether [book] is completed or goes on, and, when its author is on the
 * platform ([lastPageBookInfo]), a button to follow them that calls [onActionClick].
 */
class EndBookStatusItem(context: Context) : LinearLayout(context) {

    @JvmField
    var book: Book? = null

    @JvmField
    var lastPageBookInfo: LastPageBookInfo? = null

    var onActionClick: (() -> Unit)? = null

    private val status: TextView
    private val name: TextView
    private val action: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.end_book_status_item, this, true)
        status = findViewById<TextView>(R.id.endBookStatus_status)!!
        name = findViewById<TextView>(R.id.endBookStatus_name)!!
        action = findViewById<TextView>(R.id.endBookStatus_action)!!
        // Reads `onActionClick` at tap time, so a later `setListener` takes effect without
        // rebinding.
        action.setOnClickListener { onActionClick?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        onActionClick = listener
    }

    /** Shows the book and its author's follow state once every property is set. */
    fun applyProps() {
        // Without a book nothing is updated, and the views keep their earlier content.
        val book = book ?: return
        // book_status 1 is a completed book; any other goes on.
        status.setText(if (book.status == 1) R.string.end_status_completed else R.string.end_status_ongoing)
        name.text = book.name
        val info = lastPageBookInfo
        // The follow button shows only when the author info exists and `isOriginalBook` is 1.
        action.visibility = if (info != null && info.isOriginalBook == 1) View.VISIBLE else View.GONE
        // Any follow state other than 1, and a missing info, shows the follow text.
        action.setText(if (info?.followStatus == 1) R.string.end_author_following else R.string.end_author_follow)
    }
}

/** The recommended book that the end page shows: its cover, name, author, genre and introduction. */
class EndBookRecommendItem(context: Context) : LinearLayout(context) {

    @JvmField
    var book: EndPageBook? = null

    /** Told whether the row is in view. */
    @JvmField
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.end_book_recommend_item, this, true)
    }

    fun setVisibleChangeListener(listener: ((Boolean) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun applyProps() {
        val book = book ?: return
        // The child views are looked up again on every call.
        val cover = findViewById<ImageView>(R.id.endBookRecommend_cover)!!
        // The cover loads only for a non-empty vertical cover URL. Otherwise the image view is
        // left as it was.
        book.cover?.vert?.takeIf { it.isNotEmpty() }?.let { Glide.with(cover).load(it).into(cover) }
        findViewById<TextView>(R.id.endBookRecommend_name)!!.text = book.name
        findViewById<TextView>(R.id.endBookRecommend_author)!!.text = book.authorName
        findViewById<TextView>(R.id.endBookRecommend_subclass)!!.text = book.subclassName
        findViewById<TextView>(R.id.endBookRecommend_intro)!!.text = book.intro
    }
}

/** The first chapter of the recommended book, to read on from its end in the reader. */
class EndBookRecommendContentItem(context: Context) : LinearLayout(context) {

    @JvmField
    var book: EndPageBook? = null

    /** Told whether the row is in view. */
    @JvmField
    var visibleChangeListener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.end_book_recommend_content_item, this, true)
    }

    fun setVisibleChangeListener(listener: ((Boolean) -> Unit)?) {
        visibleChangeListener = listener
    }

    fun applyProps() {
        // Null when there is no book or it has no chapters. Both texts then become empty.
        val chapter = book?.chapters?.firstOrNull()
        findViewById<TextView>(R.id.endBookRecommendContent_title)!!.text = chapter?.title.orEmpty()
        findViewById<TextView>(R.id.endBookRecommendContent_content)!!.text = chapter?.content.orEmpty()
    }
}
