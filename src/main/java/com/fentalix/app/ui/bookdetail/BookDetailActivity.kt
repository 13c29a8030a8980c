package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.content.Intent
import com.fentalix.app.BaseActivity

/**
 * The book's detail screen, opened with the book's id, the page it was opened from and the
 * recommendation it came through.
 */
class BookDetailActivity : BaseActivity() {
    companion object {
        /** Opens the detail of [bookId]; [sourcePage] names where it was opened from. */
        fun start(context: Context, bookId: String, sourcePage: String, recommendId: Int = 0) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java)
                    .putExtra("book_id", bookId)
                    .putExtra("source_page", sourcePage)
                    .putExtra("recommend_id", recommendId)
            )
        }
    }
}
