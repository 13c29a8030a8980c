package com.fentalix.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SwipeRefreshListBinding
import app.model2.Book
import app.model2.StoreRecommend
import app.state.DataModel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The home feed: the recommendation blocks of the reader's section, then "guess you like" books
 * page by page as the list is scrolled to its end; pull to refresh loads the blocks again.
 */
class HomeFragment : BaseBindingFragment<SwipeRefreshListBinding>() {

    val viewModelLazy: Lazy<HomeViewModel> = lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    val viewModel: HomeViewModel get() = viewModelLazy.value

    lateinit var homeController: HomeController
    lateinit var loadMoreListener: HomeLoadMoreScrollListener
    lateinit var mStateHelper: DefaultStateHelper

    private val visibilityTracker = EpoxyVisibilityTracker()

    /** Checks which items are in sight once a model build has settled (see [HomeBuildFinishedListener]). */
    val runnable = Runnable { visibilityTracker.requestVisibilityCheck() }

    override fun getPageName(): String = "home"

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
        homeController = HomeController(HomeItemClickListener(this))
        val layoutManager = GridLayoutManager(requireContext(), homeController.gridSpanCount)
        layoutManager.spanSizeLookup = homeController.spanSizeLookup
        binding.epoxyRecyclerView.layoutManager = layoutManager
        binding.epoxyRecyclerView.setController(homeController)
        homeController.addModelBuildListener(HomeBuildFinishedListener(this))
        visibilityTracker.attach(binding.epoxyRecyclerView)
        loadMoreListener = HomeLoadMoreScrollListener(this, layoutManager)
        binding.epoxyRecyclerView.addOnScrollListener(loadMoreListener)
        binding.refreshLayout.setOnRefreshListener {
            loadMoreListener.setHasMoreData(true)
            viewModel.refresh()
            viewModel.requestList(true)
        }
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                loadMoreListener.setHasMoreData(true)
                viewModel.refresh()
                viewModel.requestList(true)
            }
            setEmptyState(R.drawable.home_cover_placeholder, getString(R.string.home_empty))
        }
        observe()
        mStateHelper.showLoading()
        viewModel.requestList(false)
    }

    private fun observe() {
        addDisposables(
            viewModel.recommends.observeOn(AndroidSchedulers.mainThread()).subscribe(HomeActionConsumer({ value: Any? ->
                @Suppress("UNCHECKED_CAST")
                val result = value as DataModel<List<StoreRecommend>>
                binding?.refreshLayout?.isRefreshing = false
                homeController.showRecommends(mStateHelper, result.state, result.data, getString(R.string.home_guess_you_like))
            }, 0)),
            viewModel.moreBooks.observeOn(AndroidSchedulers.mainThread()).subscribe(HomeActionConsumer({ value: Any? ->
                @Suppress("UNCHECKED_CAST")
                val result = value as DataModel<List<Book>>
                homeController.showMoreBooks(loadMoreListener, result.state, result.data)
            }, 1))
        )
    }
}
