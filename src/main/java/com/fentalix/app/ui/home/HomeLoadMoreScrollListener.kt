package com.fentalix.app.ui.home

import androidx.recyclerview.widget.RecyclerView
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

/**
 * Requests more recommended books when the home list is scrolled to its end.
 */
class HomeLoadMoreScrollListener(
    val fragment: HomeFragment,
    layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        // The load-more flag is set before the request, so this page of results is handled as
        // appended books.
        fragment.loadMoreListener.setIsLoadMore(true)
        fragment.homeController.showLoadMore()
        // The current count of extra books is passed so the request can continue after what is
        // already shown.
        fragment.viewModel.requestMoreRecommends(fragment.homeController.getMoreBooksSize())
    }
}
