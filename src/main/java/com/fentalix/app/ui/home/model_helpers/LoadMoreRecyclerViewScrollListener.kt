/*
 * Watches downward scrolls and calls fetchMoreData once the last visible item comes within two of
 * the end. The subclass and its loader drive the two flags: one marks a load as running, the other
 * says whether pages remain.
 */
package com.fentalix.app.ui.home.model_helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Scroll listener that asks for the next page through [fetchMoreData] once the list is scrolled
 * down to its last few items, while no page is loading and more data is left.
 */
abstract class LoadMoreRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    private var isLoadMore = false
    private var hasMoreData = true

    /** Marks whether a further page is being loaded; set back to false when it has arrived. */
    fun setIsLoadMore(loadMore: Boolean) {
        isLoadMore = loadMore
    }

    /** Marks whether the list has further pages to load. */
    fun setHasMoreData(hasMore: Boolean) {
        hasMoreData = hasMore
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Upward scrolls stop here, as do the zero-distance call after a layout, a running load
        // and an exhausted list. Nothing in this class sets isLoadMore, so fetchMoreData must set
        // it, or every further scroll event fetches again.
        if (dy <= 0 || isLoadMore || !hasMoreData) return
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            else -> 0
        }
        // With 20 items, a last visible position of 18 gives 18 + 2 >= 20 and fetches; 17 gives 19
        // and waits. Other layout managers count as position 0, so they fetch only while itemCount
        // is at most 2.
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.itemCount) {
            fetchMoreData()
        }
    }

    /** Loads the next page. */
    abstract fun fetchMoreData()

    companion object {
        private const val VISIBLE_THRESHOLD = 2
    }
}
