/*
 * Shows the user's premium log as a paged list. Requests go to PremiumViewModel by offset: 0 for a
 * refresh or retry, and the current row count for the next page. Every answer comes back through
 * premiumListSubject on the main thread. show then decides whether the answer replaces the list,
 * extends it, ends paging, or shows an empty or error state. Whether a refresh was pending when
 * the answer arrives separates replacing from appending.
 */
package com.fentalix.app.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerScreenBinding
import app.model2.PremiumDetail
import app.state.DataModel
import app.state.LoadState
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The premium log: what premium the user got, from which source, and until when it lasts; pulled
 * to refresh, and paged as the list reaches its end.
 */
class PremiumListFragment : BaseBindingFragment<RecyclerScreenBinding>() {

    /**
     * Built with PremiumViewModelFactory and kept for this fragment by ViewModelProvider.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, PremiumViewModel.PremiumViewModelFactory()).get(PremiumViewModel::class.java)
    }

    val adapter by lazy { PremiumAdapter() }

    /**
     * Set in onViewCreated before the subscription that calls show, which relies on it.
     */
    lateinit var stateHelper: DefaultStateHelper

    /** The premium log's pages, as the load-more callback asks them. */
    fun pager(): PremiumPager = PremiumPager(viewModel)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding =
        RecyclerScreenBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.toolbar.title = getString(R.string.title_premium_log)
        binding.toolbar.setNavigationOnClickListener {
            ActivityCompat.finishAfterTransition(requireActivity())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(PremiumItemDecoration())
        binding.recyclerView.adapter = adapter
        // A refresh always asks from offset 0.
        binding.refreshLayout.setOnRefreshListener { viewModel.requestPremiumList(0) }
        // The next page starts at the number of rows shown: with 20 rows, the request asks from
        // offset 20.
        adapter.loadMoreModule.setOnLoadMoreListener { pager().loadMore(adapter.data.size) }
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry shows the loader and starts again at offset 0.
            setErrorRetry(getString(R.string.something_went_wrong), View.OnClickListener {
                showLoading()
                viewModel.requestPremiumList(0)
            })
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.there_is_nothing))
        }
        // Answers are handled on the main thread, and the subscription ends with the fragment's
        // disposables.
        disposables.add(viewModel.premiumListSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { show(it) })
    }

    private fun show(dataModel: DataModel<List<PremiumDetail>>) {
        val binding = binding ?: return
        // Read before it is cleared: a pending refresh means the page replaces the list; otherwise
        // it is appended.
        val refreshing = binding.refreshLayout.isRefreshing
        binding.refreshLayout.isRefreshing = false
        when (val state = dataModel.state) {
            LoadState.Success -> {
                stateHelper.showContent()
                val page = dataModel.data.orEmpty()
                if (refreshing) adapter.setList(page) else adapter.addData(page)
                adapter.loadMoreModule.loadMoreComplete()
            }
            LoadState.Empty -> {
                // An empty page after others is the end of the log.
                if (adapter.data.isEmpty() || refreshing) {
                    // The list is emptied and the empty state shown, both on a first load and on a
                    // refresh that found nothing.
                    adapter.setList(emptyList())
                    stateHelper.showEmpty()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            is LoadState.Error -> {
                // With no rows, a failure fills the screen; with rows, only the load-more footer
                // fails, and it can be tried again.
                if (adapter.data.isEmpty()) {
                    // A blank description falls back to the generic message.
                    stateHelper.setErrorText(state.desc.ifBlank { getString(R.string.something_went_wrong) })
                    stateHelper.showError()
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            else -> {}
        }
    }

    /** Asks the view model for the page that starts at an offset. */
    class PremiumPager(private val viewModel: PremiumViewModel) {
        /**
         * The offset is a row count, so this asks for the rows after those already loaded.
         */
        fun loadMore(offset: Int) {
            viewModel.requestPremiumList(offset)
        }
    }
}
