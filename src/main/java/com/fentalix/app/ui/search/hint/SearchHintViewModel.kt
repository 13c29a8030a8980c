/*
 * Feeds the search hint screen with recent history, hot words and recommended books. Each is
 * loaded from the search repository and pushed into its own BehaviorSubject, so a view that
 * subscribes later still gets the latest value. refresh starts all three loads and keeps their
 * subscriptions in one CompositeDisposable, which is disposed when the view model is cleared.
 * Recommended books are reordered so that, read row by row in two columns, the first half lands in
 * the left column and the second half in the right. Factory builds it from RepositoryInjector.
 */
package com.fentalix.app.ui.search.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.RecommendDataRepository
import com.elritix.data.search.SearchDataRepository
import repository.SearchRepository
import io.reactivex.Observable
import model.BookRecommendItem

class SearchHintViewModel(
    repository: SearchDataRepository,
    recommendRepository: RecommendDataRepository,
) : ViewModel() {

    /**
     * Only the SearchRepository view of the injected data repository is kept; KeywordRunnable
     * reaches it through this field.
     */
    val repository: SearchRepository = repository

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val historySubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()
    val hotSubject = io.reactivex.subjects.BehaviorSubject.create<List<String>>()
    val recommendSubject = io.reactivex.subjects.BehaviorSubject.create<BookRecommend>()

    init {
        // Loading starts as soon as the view model is created; the subjects keep the latest values
        // for a view made again when the results are left.
        refresh()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun refresh() {
        disposables.add(Observable.fromPublisher(repository.getSearchHistory(10))
            .subscribe({
                historySubject.onNext(it)
            }) {
                it.printStackTrace()
            })
        disposables.add(repository.searchHotWordNew()
            .subscribe({
                hotSubject.onNext(it)
            }, {
                it.printStackTrace()
            }))
        // The first field of the hot-book result is dropped; the books are wrapped with module id
        // 0 and an empty title, which carry through to the published item.
        disposables.add(repository.searchHotBook().toObservable()
            .map { (_, books) -> BookRecommend(0, "", books) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ innerRecommend ->
                val total = innerRecommend.list.size
                // This is the size of the first half, rounded up. For 5 books, right is 3, so
                // positions 0 to 4 take list[0], list[3], list[1], list[4], list[2].
                val right = total / 2 + total % 2
                val recommends: MutableList<BookRecommendItem> = ArrayList()

                // Even positions take the first half of the list, odd positions the second half.
                innerRecommend.list.forEachIndexed { index, _ ->
                    if (index % 2 == 0) recommends.add(innerRecommend.list[index/2])
                    else recommends.add(innerRecommend.list[right + index / 2])
                }
                recommendSubject.onNext(
                    BookRecommend(
                        moduleId = innerRecommend.moduleId,
                        title = innerRecommend.title,
                        list = recommends,
                    )
                )
            }, {
                it.printStackTrace()
            }))
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(SearchHintViewModel::class.java)) {
                return SearchHintViewModel(
                    RepositoryInjector.getSearchRepository(),
                    RepositoryInjector.getRecommendRepository(),
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
