/*
 * Pages through the activity centre with a single cursor, nextId. refresh resets it to empty and
 * asks for the first page, the load-more footer asks with its current value, and every result
 * comes back through the view model's listSubject into show. show first checks whether the cursor
 * is empty, to tell a first page from a later one, and only then stores the cursor that the page
 * returns, so the order of those two steps matters.
 */
package com.fentalix.app.ui.activitycenter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LinearRefreshBinding
import app.state.LoadState
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import group.deny.app.widgets.StatusLayout

/**
 * The activity centre: the events from the server, newest first; an event opens its page through
 * the deep-link router (ActivityCenterItemClickListener), pulling reloads, and the list's end asks
 * for the next page.
 */
class ActivityCenterFragment : BaseBindingFragment<LinearRefreshBinding>() {

    val viewModel: ActivityCenterViewModel by lazy { ViewModelProvider(this).get(ActivityCenterViewModel::class.java) }

    val mAdapter = ActivityCenterAdapter()

    /**
     * Empty means the next result is the first page; show sets it from each page's nextId.
     */
    private var nextId = ""

    override fun getPageName(): String = "event_center"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LinearRefreshBinding =
        LinearRefreshBinding.bind(inflater.inflate(R.layout.fragment_activity_center, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        binding.toolbar.setTitle(R.string.activity_center_title)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(ActivityCenterItemClickListener(this))
        // Uses the cursor left by the last page shown.
        mAdapter.loadMoreModule.setOnLoadMoreListener { viewModel.getData(nextId) }
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        binding.statusLayout.setEmpty(0, getString(R.string.activity_center_empty))
        binding.statusLayout.setError(getString(R.string.status_error)) {
            binding.statusLayout.setState(StatusLayout.State.LOADING, false)
            refresh()
        }
        // listSubject is a BehaviorSubject, so a new subscription receives its latest result at
        // once, before any new request.
        addDisposables(viewModel.listSubject.subscribe { show(it.state, it.data) })
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        refresh()
    }

    private fun refresh() {
        nextId = ""
        viewModel.getData(nextId)
    }

    private fun show(state: LoadState, page: app.model2.ActAllList?) {
        val binding = binding ?: return
        // Read before nextId is overwritten below: after refresh, first is true and the list is
        // replaced; otherwise the page's rows are appended.
        val first = nextId.isEmpty()
        binding.swipeRefreshLayout.isRefreshing = false
        when {
            state == LoadState.Empty -> binding.statusLayout.setState(StatusLayout.State.EMPTY, false)
            // A failed first page shows the error screen with the server's description, or the
            // stock text when that is empty; a failed later page only marks the footer as failed
            // and keeps the rows already loaded.
            state is LoadState.Error -> if (first) {
                binding.statusLayout.setError(state.desc.ifEmpty { getString(R.string.status_error) })
                binding.statusLayout.setState(StatusLayout.State.ERROR, false)
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
            }
            page != null -> {
                binding.statusLayout.setState(StatusLayout.State.CONTENT, false)
                if (first) mAdapter.setList(page.list) else mAdapter.addData(page.list)
                nextId = page.nextId.toString()
                // Paging ends on a short page or a zero cursor: with PAGE_SIZE at 20, a page of 12
                // rows ends it, and loadMoreEnd(true) hides the footer.
                if (page.list.size < ActivityCenterViewModel.PAGE_SIZE || page.nextId == 0) {
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /** Back from sign-in (asked for by an event that needs a user): the list is loaded again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) refresh()
    }
}
