/*
 * Serves as the shared pull-to-refresh listener for several list screens: an action code picks
 * which fragment the owner is cast to and which reload that fragment runs. Codes 0 to 3 each have
 * a branch, and any other code is treated as a chapter subscribe screen. A code that does not
 * match the owner's real type throws ClassCastException when the user pulls.
 */
package com.fentalix.app.ui.activitycenter

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.ui.home.recommend.SubRecommendFragment
import com.fentalix.app.ui.ranking.more.RankingMoreFragment
import com.fentalix.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import com.fentalix.app.ui.subscribe.chaptersub.ChapterSubscribeFragment

class ActivityCenterRefreshListener(
    @JvmField val owner: BaseBindingFragment<*>,
    @JvmField val action: Int
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (action) {
            0 -> {
                // The cast works as a smart cast, so owner is used as the fragment type for the
                // rest of the branch.
                owner as ActivityCenterFragment
                owner.viewModel.getData("")
            }
            1 -> {
                owner as SubRecommendFragment
                owner.viewModel.getList()
            }
            2 -> {
                owner as RankingMoreFragment
                // The spinner is set showing explicitly; if the list is empty, only the loading
                // state is shown and no fetch is made here, otherwise page 1 is requested again.
                owner.binding.refreshLayout.isRefreshing = true
                val data = owner.adapter.data
                if (data.isNullOrEmpty()) {
                    owner.gender.showLoading()
                } else {
                    owner.getData(1)
                }
            }
            3 -> {
                owner as BatchSubscribeLogFragment
                val viewModel = owner.viewModel
                // Pending work is cleared before the list is requested from 0, so a refresh starts
                // over instead of appending.
                viewModel.disposables.clear()
                viewModel.reqList(0)
            }
            else -> {
                owner as ChapterSubscribeFragment
                val viewModel = owner.viewModel
                viewModel.disposables.clear()
                viewModel.reqList(0)
            }
        }
    }
}
