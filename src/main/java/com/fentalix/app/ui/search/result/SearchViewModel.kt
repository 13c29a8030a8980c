/*
 * Holds search state and results for the search screen. Keywords pushed into keywordSubject are
 * trimmed, sampled, then passed to search, which resets the page, cancels the previous request and
 * publishes Loading, then Success or Error. On success it also stores the keyword for paging and
 * publishes the keyword with its books. At creation it fetches filter categories into a
 * BehaviorSubject, and the factory builds the model from injected repositories.
 */
package com.fentalix.app.ui.search.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.util.LocaleUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import app.model2.Pagination
import app.model2.Recommend2
import repository.SearchRepository
import com.elritix.data.network.model.SearchBookModel as SearchBook
import search.SearchHint
import app.state.DataModel
import app.state.LoadState

class SearchViewModel(
    searchDataRepository: SearchDataRepository,
    recommendDataRepository: RecommendDataRepository
) : ViewModel() {
    /**
     * Each search resets this to 0, and load-more requests read it.
     */
    var page = 0

    val searchRepository: SearchRepository = searchDataRepository
    val disposables = CompositeDisposable()

    val searchResultSubject = PublishSubject.create<DataModel<Pagination<SearchBook>>>()
    /**
     * Receives the keyword with the books only after a successful first page.
     */
    val recommendSubject = PublishSubject.create<Pair<String, List<SearchBook>>>()

    val searchBookSubject = PublishSubject.create<DataModel<Pair<Int, List<SearchBook>>>>()
    val hintSubject = PublishSubject.create<DataModel<SearchHint>>()
    /**
     * A BehaviorSubject replays the latest categories to observers that subscribe after the fetch
     * has finished.
     */
    val filterSubject: BehaviorSubject<Recommend2> = BehaviorSubject.create()
    val keywordSubject = PublishSubject.create<String>()
    /**
     * Kept so the next search can cancel the request still running.
     */
    var searchObserver: Disposable? = null
    /**
     * Genre searches use the String part; status and sort use the Int part.
     */
    var genreFilter: Pair<Int, String>? = null
    var statusFilter: Pair<Int, String>? = null
    var sortFilter: Pair<Int, String>? = null
    /**
     * Set only when a search succeeds, so load-more keeps the last successful keyword even if a
     * newer search fails.
     */
    var currentKeyword = ""

    /**
     * With sampling, typing "a", "ab" and "abc" inside one second triggers only one search for
     * "abc", and a second with no new text triggers none.
     */
    init {
        recommendDataRepository
            .fetchCategory("search_hint", null)
            .doOnNext { filterSubject.onNext(it) }
            .subscribe({ }, { })

        // Typed book names are throttled to one per second before searching.
        disposables.add(
            keywordSubject
                .map { it.trim() }
                .sample(1000L, TimeUnit.MILLISECONDS)
                .doOnNext { search(it) }
                .subscribe()
        )
    }

    fun search(keyword: String) {
        page = 0
        // Removing the previous request from the composite also disposes it.
        searchObserver?.let { disposables.remove(it) }
        searchResultSubject.onNext(DataModel(LoadState.Loading, null))

        // The repository pair is unpacked as total and books and wrapped as the page's data and
        // total.
        val observer = searchRepository
            .searchBook(
                keyword,
                page,
                null,
                null,
                null,
                LocaleUtils.buildLanguageIds(),
                true,
                genreFilter?.second,
                statusFilter?.first,
                sortFilter?.first
            )
            .map { (total, books) -> Pagination(books, total, null, null) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSuccess {
                currentKeyword = keyword
                recommendSubject.onNext(keyword to it.data)
            }
            .map { DataModel(LoadState.Success, it) }
            .onErrorReturn { DataModel(LoadState.Error, null) }
            .doOnSuccess { searchResultSubject.onNext(it) }
            .subscribe()

        // A newer search cancels the earlier one, so an older response cannot publish after it.
        searchObserver = observer
        disposables.add(observer)
        // Counted on every call, before the request finishes and whatever its outcome.
        AnalyticsConfig.trackSearch()
    }

    /**
     * Disposing the composite stops the keyword pipeline, the current search and any load-more
     * requests added to it.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    class SearchViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The check accepts a modelClass only when SearchViewModel can be assigned to it, and
            // throws for any other class.
            if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return SearchViewModel(
                searchDataRepository = RepositoryInjector.getSearchRepository(),
                recommendDataRepository = RepositoryInjector.getRecommendRepository()
            ) as T
        }
    }
}
