/*
 * Handles swipe-to-refresh for the two fragment types named by the type code. It casts the host to
 * the matching fragment, resets its paging state and then reloads from the start.
 */
package com.fentalix.app.ui.exclusive

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.SwipeRefreshListBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.ui.payment.log.PaymentLogFragment

// type 0 refreshes an ExclusiveFragment, any other type a PaymentLogFragment
class FragmentRefreshListener(private val host: BaseBindingFragment, private val type: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (type) {
            0 -> {
                // Type 0 requires the host to be an ExclusiveFragment whose binding is a non-null
                // SwipeRefreshListBinding; otherwise the cast fails.
                val fragment = host as ExclusiveFragment
                val binding = fragment.binding!! as SwipeRefreshListBinding
                binding.refreshLayout.isRefreshing = true
                // Paging is turned back on before the reload so load-more can fire again after an
                // earlier end of data. The controller is refreshed and the view model reset before
                // loadData runs with byRefresh set.
                fragment.loadMoreListener.setHasMoreData(true)
                fragment.exclusiveController.refreshData()
                val viewModel = fragment.viewModel
                viewModel.reset()
                viewModel.loadData(byRefresh = true)
            }
            else -> {
                val fragment = host as PaymentLogFragment
                val viewModel = fragment.viewModel
                // The pager is reset before loadData(0) starts again from the first page.
                viewModel.pager.reset()
                viewModel.loadData(0)
            }
        }
    }

}
