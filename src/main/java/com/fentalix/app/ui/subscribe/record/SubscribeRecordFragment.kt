/*
 * Shows a paged list of cost-book records with pull-to-refresh, load-more, and loading, empty and
 * error states. Refresh, retry and scrolling to the end call the view model's requestCostBook,
 * which publishes each request's state on resultSubject; the fragment observes that on the main
 * thread. Whether a successful batch replaces or extends the list depends on whether the refresh
 * indicator is on when it arrives. The indicator therefore acts as the refresh flag and is turned
 * off only after that choice.
 */
package com.fentalix.app.ui.subscribe.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.elritix.common.exception.ResolvedErrorException
import app.binding.RecyclerScreenBinding
import app.ui.decor.GridSpacingDecoration
import app.model2.CostBook
import app.state.DataModel
import app.state.LoadState
import app.util.DensityUtils
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import android.content.Context
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import android.view.View.OnClickListener
import com.fentalix.app.widgets.DefaultStateHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.json.JSONObject

class SubscribeRecordFragment : BaseBindingFragment<RecyclerScreenBinding>(), ScreenAutoTracker {
    companion object {
        const val FRAGMENT_FLAG = 0
    }

    lateinit var mStateHelper: DefaultStateHelper
    /**
     * First accessed when onViewCreated subscribes to resultSubject. Creating the view model
     * already starts the request for 0, and resultSubject keeps its latest state, so that state
     * reaches the subscription even if it was published first.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, SubscribeRecordViewModel.SubscribeRecordViewModelFactory()).get(SubscribeRecordViewModel::class.java)
    }
    /**
     * Public because RecordItemClickListener looks records up by position in its data.
     */
    val mAdapter by lazy { SubscribeRecordAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(this.binding)
        binding.toolbar.setTitle(getString(R.string.title_unlocked))
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val gridSpacing =
            GridSpacingDecoration(DensityUtils.dpToPx(8f).toInt(), DensityUtils.dpToPx(16f).toInt())
        binding.recyclerView.addItemDecoration(gridSpacing)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setScollUpChild(binding.recyclerView)
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry turns the refresh indicator on, so a successful batch replaces the list
            // instead of being appended.
            setErrorRetry(
                getString(R.string.something_went_wrong),
                OnClickListener { showLoading(); binding.refreshLayout.setRefreshing(true); mViewModel.requestCostBook(0) }
            )
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.there_is_nothing))
        }

        mAdapter.bindToRecyclerView(binding.recyclerView)
        mAdapter.disableLoadMoreIfNotFullPage()
        // A child click does the same as an item click: it opens the record's book.
        mAdapter.setOnItemClickListener(RecordItemClickListener(this))
        mAdapter.setOnItemChildClickListener(
            RecordItemClickListener(
                this,

            )
        )
        // Passes the number of records already loaded (20 after a first batch of 20); refresh and
        // retry pass 0.
        mAdapter.setOnLoadMoreListener(
            OnLoadMoreListener { mViewModel.requestCostBook(mAdapter.data.size) },
            binding.recyclerView
        )
        binding.refreshLayout.setOnRefreshListener(
            SwipeRefreshLayout.OnRefreshListener {
                mViewModel.requestCostBook(0)
            }

        )
        // The view model's states are shown on the main thread;
        // the subscription is added to the fragment's disposables so it ends with them.
        val costBook = mViewModel.resultSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer(
                    { dataModel: DataModel<List<CostBook>> ->
                        when (val state = dataModel.state) {
                            LoadState.Loading -> {
                                // A Loading state from a load-more request, or from the view
                                // model's first request, leaves the view as it is.
                                if (binding.refreshLayout.isRefreshing) {
                                    mStateHelper.showLoading()
                                }
                            }
                            LoadState.Success -> {
                                val data: List<CostBook>? = dataModel.data
                                // A null list ends paging without changing the state layout.
                                if (data == null) {
                                    mAdapter.loadMoreEnd()
                                } else {
                                    mAdapter.loadMoreComplete()
                                    // An empty batch shows the empty state only when nothing is
                                    // loaded yet; otherwise the records stay and paging ends.
                                    if (data.isEmpty()) {
                                        if (mAdapter.data.size == 0) {
                                            mStateHelper.showEmpty()
                                        } else {
                                            mStateHelper.showContent()
                                            mAdapter.loadMoreEnd()
                                        }
                                    } else {
                                        mStateHelper.showContent()
                                        // The indicator is still on here, so it separates a
                                        // refresh from a load-more: 10 new records replace 30
                                        // shown, or 30 become 40.
                                        if (binding.refreshLayout.isRefreshing) {
                                            mAdapter.setNewData(data.toMutableList())
                                        } else {
                                            mAdapter.addData(data)
                                        }
                                    }
                                }
                                // Turned off only after the branch above has read it; clearing it
                                // earlier would make a refresh append to the old list.
                                binding.refreshLayout.setRefreshing(false)
                            }
                            is LoadState.Error -> {
                                mStateHelper.setErrorText(
                                    errorText(
                                        requireContext(),
                                        state.desc,
                                        state.code
                                    )
                                )
                                mStateHelper.showError()
                                // The error state covers the list, and the load-more footer is
                                // marked as failed.
                                mAdapter.loadMoreModule.loadMoreFail()
                                binding.refreshLayout.setRefreshing(false)
                            }
                            else -> {}
                        }
                    },

                ),
            )
        disposables.add(costBook)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerScreenBinding {
        return RecyclerScreenBinding.inflate(inflater, container, false)
    }

    override fun getScreenUrl(): String {
        return "unlocked"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "unlocked")
    }

    /**
     * The text of the error state: a request that reached no server reads as a network failure,
     * a server error as its description.
     */
    private fun errorText(context: Context, desc: String, code: Int): String =
        if (code == ResolvedErrorException.ERROR_NETWORK || desc.isBlank()) {
            // A blank description also falls back to the generic text, so the error state never
            // shows an empty message.
            context.getString(R.string.something_went_wrong)
        } else {
            desc
        }
}
