/*
 * Opens book detail for a tapped search result and first stores the whole result set as pager
 * data, keyed by the fragment's source id. The tapped book's id comes from the fragment's adapter
 * at the clicked position, while the pager entries come from the result set passed in, mapped in
 * its own order. A missing vertical cover becomes an empty string.
 */
package com.fentalix.app.ui.search.result

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.bookdetail.WeakListenerRegistry
import app.model2.BookDetailTopBook
import app.model2.BookDetailViewPagerInfo
import app.model2.Recommend2

class SearchResultItemClickListener(
    val fragment: SearchResultFragment,
    val resultSet: Recommend2,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bookId = fragment.recommendAdapter.value.data[position].id.toString()
        val books = resultSet.data
        val viewpagerInfo = BookDetailViewPagerInfo(bookId, topBooks = books.map {
            BookDetailTopBook(
                it.cover?.vert ?: "",
                it.id,
                bookName = it.name,
                totalPv = it.totalPv
            )
        }.toMutableList())
        // The registration happens before the launch, and the same source id, converted to Int, is
        // passed to the detail screen.
        WeakListenerRegistry.register(fragment.sourceId, viewpagerInfo)
        BookDetailActivity.Launcher.launch(
            fragment.requireContext(),
            fragment.recommendAdapter.value.data[position].id.toString(),
            "search",
            fragment.sourceId.toInt()
        )
    }
}
