package com.fentalix.app.ui.ranking

import androidx.lifecycle.ViewModel
import app.model2.RankingBookList
import app.state.DataModel
import app.state.LoadState
import com.elritix.domain.model.RankingTab
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * The rankings: the ranking tabs (from the cache first), then the books of the chosen ranking of
 * a tab, [PAGE_SIZE] at a time from [page] 1.
 */
class RankingViewModel : ViewModel() {

    private val repository = RepositoryInjector.getRankRepository()
    private val disposables = CompositeDisposable()

    /** The ranking tabs, or the failure of their request. */
    val tabs: BehaviorSubject<DataModel<List<RankingTab>>> = BehaviorSubject.create()

    /**
     * Each page of the chosen ranking's books; [LoadState.End] marks a short last page. The latest
     * is kept for the page's view made again (after a page opened over the main screen is left).
     */
    val books: BehaviorSubject<DataModel<RankingBookList>> = BehaviorSubject.create()

    /** The page that was last asked for. */
    var page = 1

    var tabIndex = 0
        private set
    var selectIndex = 0
        private set

    /** Loads the ranking tabs and then the first ranking's books. */
    fun requestTabs() {
        disposables.add(
            repository.listRankingTabWithCache(null).subscribe(
                { list ->
                    val first = tabs.value?.data.isNullOrEmpty()
                    tabs.onNext(DataModel.success(list.list))
                    if (first) select(list.list.indexOfFirst { it.isSelected }.coerceAtLeast(0), 0)
                },
                { tabs.onNext(DataModel.failure(it)) }
            )
        )
    }

    /** Shows the [selectIndex]th ranking of the [tabIndex]th tab from its first page. */
    fun select(tabIndex: Int, selectIndex: Int) {
        this.tabIndex = tabIndex
        this.selectIndex = selectIndex
        page = 1
        loadBooks()
    }

    /** Loads the page after the last, or the last again when it failed. */
    fun loadMore() {
        if (books.value?.state !is LoadState.Error) page++
        loadBooks()
    }

    /** Asks again for what failed: the tabs, or the last page of books. */
    fun retry() {
        if (tabs.value?.state is LoadState.Error || tabs.value == null) requestTabs() else loadBooks()
    }

    private fun loadBooks() {
        val tab = tabs.value?.data?.getOrNull(tabIndex) ?: return
        val rank = tab.filter.getOrNull(selectIndex) ?: return
        disposables.add(
            repository.listRankingBook(rank.id.toString(), page, PAGE_SIZE, null, null)
                .subscribe(
                    { list ->
                        books.onNext(DataModel(if (list.list.size < PAGE_SIZE) LoadState.End else LoadState.Success, list))
                    },
                    { error -> books.onNext(DataModel.failure(error)) }
                )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
