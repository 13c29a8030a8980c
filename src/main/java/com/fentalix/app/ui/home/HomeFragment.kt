/*
 * Shows the home feed through the shared FeedFragment setup. It builds a HomeController, gets the
 * load-more listener back from showFeed, subscribes to the view model's two streams on the main
 * thread and then asks for the blocks. Block results stop the refresh spinner and go to
 * showRecommends, and pages of books go to showMoreBooks together with the same listener. Because
 * requestList(false) skips a load that has already succeeded, a recreated view gets the cached
 * blocks from the replaying subject instead of making a new request.
 */
package com.fentalix.app.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.model2.Book
import app.model2.StoreRecommend
import app.state.DataModel
import com.fentalix.app.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The home feed: the recommendation blocks of the reader's section, then "guess you like" books
 * page by page as the list is scrolled to its end; pull to refresh loads the blocks again.
 */
class HomeFragment : FeedFragment() {

    /**
     * Scoped to this fragment, so the view model and its subjects outlive the view when it is
     * destroyed and created again.
     */
    val viewModelLazy: Lazy<HomeViewModel> = lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    val viewModel: HomeViewModel get() = viewModelLazy.value

    lateinit var homeController: HomeController
    lateinit var loadMoreListener: HomeLoadMoreScrollListener

    override fun getPageName(): String = "home"

    /**
     * refresh cancels any requests still running before the blocks are forced to load again.
     */
    override fun reload() {
        viewModel.refresh()
        viewModel.requestList(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new controller is made each time the view is created, since onViewCreated runs again
        // after each onDestroyView.
        homeController = HomeController(HomeItemClickListener(this))
        loadMoreListener = showFeed(homeController, HomeBuildFinishedListener(this)) { HomeLoadMoreScrollListener(this, it) }
        // The subscriptions come before the first request; book pages come through a
        // PublishSubject, which gives a subscriber only what follows its subscription.
        observe()
        // observeOn delivers results on the main thread later, so even a replayed value arrives
        // after this loading state and replaces it.
        mStateHelper.showLoading()
        viewModel.requestList(false)
    }

    private fun observe() {
        addDisposables(
            viewModel.recommends.observeOn(AndroidSchedulers.mainThread()).subscribe(HomeActionConsumer({ value: Any? ->
                @Suppress("UNCHECKED_CAST")
                val result = value as DataModel<List<StoreRecommend>>
                // Any result, success or failure, ends the pull-to-refresh spinner.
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
