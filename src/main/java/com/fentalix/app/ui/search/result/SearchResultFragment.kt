/*
 * Shows a search's outcome, fed by the activity-scoped SearchViewModel that SearchActivity.search
 * drives. searchResultSubject brings a fresh search as loading, error or the first page; that page
 * replaces the list, resets viewModel.page to 1 and resets the load-more listener.
 * searchBookSubject brings further pages, which are appended and raise the page. filterSubject
 * brings the recommendation module, which is shown only while the no-result message is visible,
 * whichever of the two arrives first.
 */
package com.fentalix.app.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchPageBinding
import app.model2.Recommend2
import app.model2.RecommendBook
import app.state.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The results of a search: the books that the server found for the word, the empty state when it
 * found none, with the search page's recommended books, and the error state when the search failed;
 * the title bar brings the search box back. A found book opens its detail page. Further pages load
 * as the list reaches its end ([SearchResultLoadMoreListener]); a recommended book opens its detail
 * page ([SearchResultItemClickListener]).
 */
class SearchResultFragment : BaseBindingFragment<SearchPageBinding>() {

    /** The search of the host screen, which runs each word searched there. */
    val viewModel: SearchViewModel by lazy {
        // requireActivity() as the owner gives the same instance as the host activity's viewModel.
        ViewModelProvider(requireActivity(), SearchViewModel.SearchViewModelFactory())[SearchViewModel::class.java]
    }

    val adapter = object : BaseQuickAdapter<SearchBookModel, BaseViewHolder>(R.layout.item_search_book) {
        override fun convert(holder: BaseViewHolder, item: SearchBookModel) {
            holder.setText(R.id.search_book_name, item.name)
            holder.setText(R.id.search_book_author, item.authorName)
            holder.setText(R.id.search_book_intro, item.shortIntro)
            val cover = holder.getView<ImageView>(R.id.search_book_cover)
            Glide.with(cover).load(item.cover?.vert).placeholder(R.drawable.library_cover_placeholder).into(cover)
        }
    }

    /** The recommended books shown with the empty state. */
    val recommendAdapter = lazy {
        // Created at its first value, which onViewCreated reads when attaching the recommended
        // list.
        object : BaseQuickAdapter<RecommendBook, BaseViewHolder>(R.layout.item_search_book) {
            override fun convert(holder: BaseViewHolder, item: RecommendBook) {
                holder.setText(R.id.search_book_name, item.name)
                holder.setText(R.id.search_book_intro, item.intro)
                val cover = holder.getView<ImageView>(R.id.search_book_cover)
                Glide.with(cover).load(item.cover?.vert).placeholder(R.drawable.library_cover_placeholder).into(cover)
            }
        }
    }

    /** The recommendation module shown, under whose id the detail page's pager is kept. */
    var sourceId = "0"

    /** The list's footer: a loading row while a further page comes. */
    inner class ResultController {
        /**
         * Does nothing once the view is gone and adds the footer only when none is there, so
         * repeated calls show a single row.
         */
        fun showLoadMore() {
            val list = binding?.recyclerView ?: return
            if (!adapter.hasFooterLayout()) adapter.addFooterView(layoutInflater.inflate(R.layout.listitem_load_more, list, false))
        }

        /**
         * Removes every footer, the loading row included.
         */
        fun hideLoadMore() = adapter.removeAllFooterView()
    }

    val controller = ResultController()

    private var loadMoreListener: SearchResultLoadMoreListener? = null

    override fun getPageName(): String = "search_result"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchPageBinding =
        SearchPageBinding.bind(inflater.inflate(R.layout.fragment_search_result, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SearchResultItemDecoration())
        binding.recyclerView.adapter = adapter
        // Opens the found book with "search" as its source.
        adapter.setOnItemClickListener { _, _, position ->
            BookDetailActivity.start(requireContext(), adapter.data[position].id.toString(), "search")
        }
        // The listener gets this fragment and the list's layout manager; its loading and more-data
        // flags are set from the subscriptions below.
        val moreListener = SearchResultLoadMoreListener(this, binding.recyclerView.layoutManager!!)
        loadMoreListener = moreListener
        binding.recyclerView.addOnScrollListener(moreListener)
        view.requireViewById<RecyclerView>(R.id.search_recommend_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recommendAdapter.value
        }
        // Only a SearchActivity host brings the search box back; with any other host the tap is
        // only tracked.
        binding.titleView.setOnClickListener {
            val activity = requireActivity()
            if (activity is SearchActivity) activity.showSearchInput()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        addDisposable {
            viewModel.searchResultSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val shown = this.binding ?: return@subscribe
                // Every result first hides the no-result message and the recommended list, so each
                // new outcome starts from a clear page.
                shown.emptyText.visibility = View.GONE
                shown.root.findViewById<View>(R.id.search_recommend_list)?.visibility = View.GONE
                when (result.state) {
                    LoadState.Loading -> shown.statusLayout.setState(StatusLayout.State.LOADING, false)
                    LoadState.Success -> {
                        // Null data or a null inner list counts as no books.
                        val books = result.data?.data.orEmpty()
                        adapter.setList(books)
                        controller.hideLoadMore()
                        // Page 1 is loaded now; each appended page raises it in the
                        // searchBookSubject handler, for example to 2 after the first.
                        viewModel.page = 1
                        moreListener.setIsLoadMore(false)
                        // An empty first page stops further loads.
                        moreListener.setHasMoreData(books.isNotEmpty())
                        shown.titleView.text = getString(R.string.search_result_title, viewModel.currentKeyword)
                        // With no books the page's own message and recommended books stand over the empty list.
                        shown.statusLayout.setState(StatusLayout.State.CONTENT, false)
                        if (books.isEmpty()) {
                            shown.emptyText.text = getString(R.string.search_no_result, viewModel.currentKeyword)
                            shown.emptyText.visibility = View.VISIBLE
                            // Covers a module that is already loaded; one that arrives later is
                            // shown by the filterSubject subscription.
                            viewModel.filterSubject.value?.let { showRecommend(it) }
                        }
                    }
                    else -> shown.statusLayout.setState(StatusLayout.State.ERROR, false)
                }
            }
        }
        addDisposable {
            // The visibility check limits the recommendations to a search that found nothing; a
            // null binding compares as not visible.
            viewModel.filterSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { recommend ->
                if (this.binding?.emptyText?.visibility == View.VISIBLE) showRecommend(recommend)
            }
        }
        addDisposable {
            viewModel.searchBookSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { more ->
                controller.hideLoadMore()
                // The footer and the loading flag are reset on failure too, so no loading row is
                // left behind.
                moreListener.setIsLoadMore(false)
                val books = more.data?.second
                if (more.state == LoadState.Success && books != null) {
                    // Only a successful page with a list is counted; an empty one stops further
                    // loads through setHasMoreData.
                    viewModel.page++
                    adapter.addData(books)
                    moreListener.setHasMoreData(books.isNotEmpty())
                }
            }
        }
    }

    /** Shows the books of the search page's recommendation module [recommend]; a tap opens one. */
    private fun showRecommend(recommend: Recommend2) {
        val list = binding?.root?.findViewById<RecyclerView>(R.id.search_recommend_list) ?: return
        // Records the module shown, as a string.
        sourceId = recommend.id.toString()
        recommendAdapter.value.setList(recommend.data)
        // Each call installs a new listener that holds this module.
        recommendAdapter.value.setOnItemClickListener(SearchResultItemClickListener(this, recommend))
        // A module with no books hides the list, while the message stays.
        list.visibility = if (recommend.data.isEmpty()) View.GONE else View.VISIBLE
    }
}
