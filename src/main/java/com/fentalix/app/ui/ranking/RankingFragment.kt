/*
 * Wires the rankings list to RankingViewModel: tabs and books arrive as Rx streams and are drawn
 * through RankingController and a DefaultStateHelper. Loading is driven by selection. The first
 * load, a pull to refresh and a pick from the ranking menu all call select with a tab and ranking,
 * while scrolling to the end calls loadMore. The view model's page counter tells whether an answer
 * is a first page, which replaces the list, or a later one, which is appended. loadMoreListener is
 * told when a page is loading and whether more can come.
 */
package com.fentalix.app.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwipeRefreshListBinding
import app.model2.RankingTitle
import app.state.LoadState
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The rankings page (the first page of the discover tab): the books of the chosen ranking in their
 * places, page by page; the title offers the tabs' other rankings, pull to refresh loads them again,
 * a tap on a book opens it and a tap on a tag opens the tag's books.
 */
class RankingFragment : BaseBindingFragment<SwipeRefreshListBinding>() {

    /**
     * Scoped to this fragment, so it outlives a view that is rebuilt while the fragment stays.
     */
    private val viewModel: RankingViewModel by lazy { ViewModelProvider(this).get(RankingViewModel::class.java) }

    lateinit var mController: RankingController
    lateinit var mStateHelper: DefaultStateHelper
    private lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener

    fun viewModel(): RankingViewModel = viewModel

    override fun getPageName(): String = "ranking"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshListBinding =
        SwipeRefreshListBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // A book tap passes the book's id as text together with this page's name; a tag tap passes
        // the tag as both arguments.
        mController = RankingController(
            onTitleClick = ::showRankings,
            onBookClick = { book, _ -> BookDetailActivity.start(requireContext(), book.bookId.toString(), getPageName()) },
            onTagClick = { tag -> TagBookListActivity.start(requireContext(), tag, tag) },
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.epoxyRecyclerView.layoutManager = layoutManager
        binding.epoxyRecyclerView.setController(mController)
        loadMoreListener = object : LoadMoreRecyclerViewScrollListener(layoutManager) {
            override fun fetchMoreData() {
                // Marks a load as running, shows the loading footer, then asks for the next page.
                setIsLoadMore(true)
                mController.showLoadMore()
                viewModel.loadMore()
            }
        }
        binding.epoxyRecyclerView.addOnScrollListener(loadMoreListener)
        binding.refreshLayout.setOnRefreshListener {
            // Paging is allowed again before the current tab and ranking are loaded anew.
            loadMoreListener.setHasMoreData(true)
            viewModel.select(viewModel.tabIndex, viewModel.selectIndex)
        }
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            // Retry shows the loader and has the view model repeat its request.
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                viewModel.retry()
            }
        }
        // Subscriptions are made before the tabs are requested, and the loader shows until an
        // answer comes.
        observe()
        mStateHelper.showLoading()
        viewModel.requestTabs()
    }

    private fun observe() {
        // Only the last page is kept for a view made again: a list that was past its first page
        // starts again from there, and the kept page is not shown alone.
        val lastPageOnly = viewModel.books.value.takeIf { viewModel.page > 1 }
        // The kept page comes from past the first page, so the current selection is loaded again
        // from its start.
        if (lastPageOnly != null) viewModel.select(viewModel.tabIndex, viewModel.selectIndex)
        addDisposables(
            viewModel.tabs.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                if (result.state is LoadState.Error) {
                    result.state.desc.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                    mStateHelper.showError()
                } else if (result.data.isNullOrEmpty()) {
                    mController.setBooks(RankingTitle(), emptyList())
                    mStateHelper.showContent()
                }
            },
            viewModel.books.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                if (result === lastPageOnly) return@subscribe
                // Every answer ends the refresh and the running load, whatever its outcome.
                binding?.refreshLayout?.isRefreshing = false
                loadMoreListener.setIsLoadMore(false)
                val list = result.data
                // The page counter, not the answer, decides between replacing and appending.
                val firstPage = viewModel.page == 1
                when {
                    // A first-page failure fills the screen; a later one only shows the failed
                    // footer.
                    result.state is LoadState.Error && firstPage -> {
                        result.state.desc.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                        mStateHelper.showError()
                    }
                    result.state is LoadState.Error -> mController.showLoadMoreFailed()
                    // An answer without data only ends the spinners.
                    list == null -> Unit
                    else -> {
                        if (firstPage) mController.setBooks(title(), list.list) else mController.addBooks(list.list)
                        // LoadState.End stops further paging. An empty first page shows no ended
                        // footer, because the empty row stands alone, while 10 books or any later
                        // page do get one.
                        if (result.state == LoadState.End) {
                            loadMoreListener.setHasMoreData(false)
                            if (list.list.isNotEmpty() || !firstPage) mController.showLoadMoreEnded()
                        } else {
                            // Any other success lets scrolling ask for more.
                            loadMoreListener.setHasMoreData(true)
                        }
                        mStateHelper.showContent()
                    }
                }
            }
        )
    }

    /** The chosen tab and ranking; the menu is offered when there is more than one ranking. */
    private fun title(): RankingTitle {
        val tabs = viewModel.tabs.value?.data.orEmpty()
        // A tab index out of range gives an empty title.
        val tab = tabs.getOrNull(viewModel.tabIndex) ?: return RankingTitle()
        return RankingTitle(
            tab.name,
            tab.filter.getOrNull(viewModel.selectIndex)?.name.orEmpty(),
            tabs.sumOf { it.filter.size } > 1
        )
    }

    /** Offers every tab's rankings under [anchor]; the chosen one is loaded from its first page. */
    private fun showRankings(anchor: View) {
        val tabs = viewModel.tabs.value?.data.orEmpty()
        val menu = PopupMenu(requireContext(), anchor)
        tabs.forEachIndexed { tabIndex, tab ->
            tab.filter.forEachIndexed { selectIndex, select ->
                menu.menu.add(0, tabIndex * 1000 + selectIndex, 0, "${tab.name} · ${select.name}")
            }
        }
        menu.setOnMenuItemClickListener { item ->
            mStateHelper.showLoading()
            loadMoreListener.setHasMoreData(true)
            // Splits the id back, so 2005 gives tab 2 and ranking 5.
            viewModel.select(item.itemId / 1000, item.itemId % 1000)
            true
        }
        menu.show()
    }
}
