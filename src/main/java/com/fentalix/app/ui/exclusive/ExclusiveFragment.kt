package com.fentalix.app.ui.exclusive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SwipeRefreshListBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A store channel's page in the discover tab: its recommendation blocks, then its further books
 * page by page as the list is scrolled to its end; pull to refresh loads it again.
 */
class ExclusiveFragment : BaseBindingFragment<SwipeRefreshListBinding>() {

    val viewModel: ExclusiveViewModel by lazy { ViewModelProvider(this).get(ExclusiveViewModel::class.java) }

    lateinit var exclusiveController: ExclusiveController
    lateinit var loadMoreListener: ExclusiveLoadMoreListener
    lateinit var mStateHelper: DefaultStateHelper

    private val visibilityTracker = EpoxyVisibilityTracker()

    /** Checks which items are in sight once a model build has settled (see [ExclusiveModelBuildListener]). */
    val runnable = Runnable { visibilityTracker.requestVisibilityCheck() }

    private val channelName get() = requireArguments().getString(ARG_NAME).orEmpty()

    /** The page that a book opened from here names as its source: the channel's. */
    fun sourcePage(): String = "channel_" + requireArguments().getString(ARG_CHANNEL_ID).orEmpty()

    override fun getPageName(): String = sourcePage()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshListBinding =
        SwipeRefreshListBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))

    override fun onDestroyView() {
        binding?.root?.removeCallbacks(runnable)
        visibilityTracker.detach(binding!!.epoxyRecyclerView)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        viewModel.channelId = requireArguments().getString(ARG_CHANNEL_ID).orEmpty()
        exclusiveController = ExclusiveController(ExclusiveItemClickListener(this))
        val layoutManager = GridLayoutManager(requireContext(), exclusiveController.gridSpanCount)
        layoutManager.spanSizeLookup = exclusiveController.spanSizeLookup
        binding.epoxyRecyclerView.layoutManager = layoutManager
        binding.epoxyRecyclerView.setController(exclusiveController)
        exclusiveController.addModelBuildListener(ExclusiveModelBuildListener(this))
        visibilityTracker.attach(binding.epoxyRecyclerView)
        loadMoreListener = ExclusiveLoadMoreListener(this, layoutManager)
        binding.epoxyRecyclerView.addOnScrollListener(loadMoreListener)
        binding.refreshLayout.setOnRefreshListener {
            loadMoreListener.setHasMoreData(true)
            exclusiveController.refreshData()
            viewModel.reset()
            viewModel.loadData(byRefresh = true)
        }
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                loadMoreListener.setHasMoreData(true)
                viewModel.reset()
                viewModel.loadData(byRefresh = true)
            }
            setEmptyState(R.drawable.home_cover_placeholder, getString(R.string.home_empty))
        }
        observe()
        mStateHelper.showLoading()
        viewModel.loadData()
    }

    /** Loads the channel's next books (see [ExclusiveLoadMoreListener]). */
    fun loadMoreData() {
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        viewModel.loadMore(exclusiveController.getMoreBooksSize())
    }

    private fun observe() {
        addDisposables(
            viewModel.page.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                binding?.refreshLayout?.isRefreshing = false
                exclusiveController.showRecommends(mStateHelper, result.state, result.data?.recommends, channelName)
            },
            viewModel.moreBooks.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                exclusiveController.showMoreBooks(loadMoreListener, result.state, result.data)
            }
        )
    }

    companion object {
        private const val ARG_CHANNEL_ID = "channel_id"
        private const val ARG_NAME = "name"

        /** The page of the channel [channelId], called [name]. */
        fun newInstance(channelId: String, name: String): ExclusiveFragment =
            ExclusiveFragment().apply { arguments = bundleOf(ARG_CHANNEL_ID to channelId, ARG_NAME to name) }
    }
}
