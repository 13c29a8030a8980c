package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.content.Intent
import com.fentalix.app.BaseActivity

/**
 * The book detail screen of the book whose id it is started with.
 */
class BookDetailActivity : BaseActivity() {

    companion object {
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_SOURCE_PAGE = "source_page"
        const val EXTRA_RECOMMEND_ID = "recommend_id"

        /**
         * Opens the detail of [bookId]; [sourcePage] names the page it was opened from and
         * [recommendId] the recommendation the book was shown in (its pager books are registered
         * under that id in [WeakListenerRegistry]).
         */
        fun start(context: Context, bookId: String, sourcePage: String, recommendId: Int = 0) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java)
                    .putExtra(EXTRA_BOOK_ID, bookId)
                    .putExtra(EXTRA_SOURCE_PAGE, sourcePage)
                    .putExtra(EXTRA_RECOMMEND_ID, recommendId)
            )
        }
    }
}
