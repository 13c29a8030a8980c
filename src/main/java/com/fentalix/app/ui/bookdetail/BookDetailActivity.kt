/*
 * Opens the book detail page: start and intent put the book id, source page and page id into the
 * intent as extras, and onCreate reads them back to build BookDetailFragment inside the content
 * view. The book id travels as a String and is parsed only here.
 */
package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalix.app.BaseActivity

/**
 * Host of [BookDetailFragment]: the detail page of the book whose id the intent carries.
 */
class BookDetailActivity : BaseActivity() {

    companion object {
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_SOURCE_PAGE = "source_page"
        const val EXTRA_PAGE_ID = "page_id"

        /**
         * Opens the detail page of [bookId]; [source] names the page it was opened from, and
         * [pageId] the key under which a caller registered the page's pager info in
         * [WeakListenerRegistry].
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, bookId: String, source: String, pageId: Int = 0) {
            context.startActivity(intent(context, bookId, source, pageId))
        }

        /**
         * Builds the intent without starting it; pageId defaults to 0 here, as it does in start.
         */
        @JvmStatic
        fun intent(context: Context, bookId: String, source: String, pageId: Int = 0): Intent =
            Intent(context, BookDetailActivity::class.java)
                .putExtra(EXTRA_BOOK_ID, bookId)
                .putExtra(EXTRA_SOURCE_PAGE, source)
                .putExtra(EXTRA_PAGE_ID, pageId)
    }

    /** The launch form that the search screens use. */
    object Launcher {
        @JvmStatic
        fun launch(context: Context, bookId: String, source: String, pageId: Int) =
            start(context, bookId, source, pageId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment by itself; replacing it again
        // would put a new, empty page in its place.
        if (savedInstanceState == null) {
            // A missing or non-numeric id, such as "abc", becomes 0.
            val fragment = BookDetailFragment.newInstance(
                intent.getStringExtra(EXTRA_BOOK_ID)?.toIntOrNull() ?: 0,
                intent.getStringExtra(EXTRA_SOURCE_PAGE).orEmpty(),
                intent.getIntExtra(EXTRA_PAGE_ID, 0)
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, "BookDetailFragment")
                .commit()
        }
    }
}
