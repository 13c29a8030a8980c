/*
 * Connects scroll paging to the fragment: when the inherited scroll listener calls fetchMoreData,
 * the call is forwarded to ExclusiveFragment.loadMoreData.
 */
package com.fentalix.app.ui.exclusive

import androidx.recyclerview.widget.RecyclerView
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class ExclusiveLoadMoreListener(
    private val fragment: ExclusiveFragment, layoutManager: RecyclerView.LayoutManager
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        fragment.loadMoreData()
    }

}
