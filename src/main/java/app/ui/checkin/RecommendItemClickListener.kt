/*
 * Handles a tap on a recommended book in the check-in dialog's grid by opening that book's detail
 * screen with source "lottery".
 */
package app.ui.checkin

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnSimpleItemClickListener as OnItemClickListener
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import app.model2.Book
import app.model2.StoreRecommend

class RecommendItemClickListener(
    val dialog: CheckInDialog,
    val recommends: StoreRecommend
) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter item at the tapped position is cast to Book, so any other item type throws
        // ClassCastException.
        val project = adapter.data[position] as Book
        BookDetailActivity.start(dialog.requireContext(), project.id.toString(), "lottery")
        // Click properties are built here but not passed on.
        mapOf("position" to recommends.posId.toString(), "book_id" to project.id.toString())
    }
}
