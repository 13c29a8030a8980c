/*
 * Loads the next page of search results when the scroll listener asks for more. It flags the load,
 * shows the footer, then repeats the view model's current query with the same keyword, page field,
 * language ids and filters that a first-page search uses. The genre filter sends its string part,
 * while status and sort send their int part.
 */
package com.fentalix.app.ui.search.result

import androidx.recyclerview.widget.RecyclerView
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import group.deny.app.util.LocaleUtils
import app.state.DataModel
import app.state.LoadState

class SearchResultLoadMoreListener(
    val fragment: SearchResultFragment,
    layoutManager: RecyclerView.LayoutManager
) :
    LoadMoreRecyclerViewScrollListener(
        layoutManager
    ) {

    /**
     * Failures are turned into an Error model instead of an error signal, so the subject always
     * receives one result per call. The subscription joins the view model's disposables and ends
     * when the view model is cleared.
     */
    override fun fetchMoreData() {
        setIsLoadMore(true)
        fragment.controller.showLoadMore()
        val viewModel = fragment.viewModel
        val keyword = viewModel.currentKeyword
        val disposable = viewModel.searchRepository.searchBook(
            keyword, viewModel.page, null, null, null,
            LocaleUtils.buildLanguageIds(), true,
            viewModel.genreFilter?.second,
            viewModel.statusFilter?.first,
            viewModel.sortFilter?.first
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { DataModel(LoadState.Success, it) }
            .onErrorReturn { DataModel(LoadState.Error, null) }
            // Further pages are published separately from the first page.
            .doOnSuccess { viewModel.searchBookSubject.onNext(it) }
            .subscribe()
        viewModel.disposables.add(disposable)
    }
}
