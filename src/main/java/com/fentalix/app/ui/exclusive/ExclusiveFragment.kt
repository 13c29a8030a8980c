/*
 * Shows one store channel as a feed that ExclusiveController builds from what ExclusiveViewModel
 * publishes: page results fill the recommendation blocks and moreBooks results append books.
 * onViewCreated has to set the channel id on the view model before loadData, because the requests
 * read it. loadMoreData asks for the books after the count the controller already shows, and
 * reload clears both the controller and the requests under way before a forced load.
 */
package com.fentalix.app.ui.exclusive

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.fentalix.app.ui.home.FeedFragment
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A store channel's page in the discover tab: its recommendation blocks, then its further books
 * page by page as the list is scrolled to its end; pull to refresh loads it again.
 */
class ExclusiveFragment : FeedFragment() {

    /**
     * Scoped to this fragment, so it lives on while the view is recreated, and page keeps its last
     * result for the new view.
     */
    val viewModel: ExclusiveViewModel by lazy { ViewModelProvider(this).get(ExclusiveViewModel::class.java) }

    lateinit var exclusiveController: ExclusiveController
    lateinit var loadMoreListener: ExclusiveLoadMoreListener

    private val channelName get() = requireArguments().getString(ARG_NAME).orEmpty()

    /** The page that a book opened from here names as its source: the channel's. */
    fun sourcePage(): String = "channel_" + requireArguments().getString(ARG_CHANNEL_ID).orEmpty()

    /**
     * Example: channel id 42 gives channel_42.
     */
    override fun getPageName(): String = sourcePage()

    /** Drops the further books shown and loads the channel's page again. */
    override fun reload() {
        // Order matters: the further books are cleared first, so the next loadMore counts from an
        // empty list, and reset drops requests still under way, so an old reply can't land after
        // the new one.
        exclusiveController.refreshData()
        viewModel.reset()
        // byRefresh skips the check that would otherwise return at once because a page is already
        // shown.
        viewModel.loadData(byRefresh = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before loadData, which reads it.
        viewModel.channelId = requireArguments().getString(ARG_CHANNEL_ID).orEmpty()
        exclusiveController = ExclusiveController(ExclusiveItemClickListener(this))
        // The load-more listener that showFeed builds is kept so loadMoreData can mark it as
        // loading.
        loadMoreListener = showFeed(exclusiveController, ExclusiveModelBuildListener(this)) { ExclusiveLoadMoreListener(this, it) }
        observe()
        mStateHelper.showLoading()
        // Without byRefresh this does nothing once the view model already holds a successful page,
        // for example after the view is recreated; page replays that page to observe instead.
        viewModel.loadData()
    }

    /** Loads the channel's next books (see [ExclusiveLoadMoreListener]). */
    fun loadMoreData() {
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        // The offset is the number of further books shown; for example, after two pages of 10 the
        // request starts at 20.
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
