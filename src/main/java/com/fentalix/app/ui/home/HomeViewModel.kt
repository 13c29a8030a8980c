/*
 * Holds the home feed's data across views. recommends keeps the latest result for the blocks and
 * hands it to any later subscriber, while moreBooks passes on each page only as it arrives. All
 * requests go into one CompositeDisposable, so refresh can cancel them together and onCleared ends
 * them along with the view model. Both requests use the section from the repository's cache store,
 * which is read again on each call.
 */
package com.fentalix.app.ui.home

import androidx.lifecycle.ViewModel
import app.model2.Book
import app.model2.StoreRecommend
import app.state.DataModel
import app.state.LoadState
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The home feed's data: the recommendation blocks of the reader's section and the pages of
 * "guess you like" books that follow them.
 */
class HomeViewModel : ViewModel() {

    private val repository = RepositoryInjector.getStoreRepository()
    private val disposables = CompositeDisposable()

    /** The recommendation blocks, or the failure of their request. */
    val recommends: BehaviorSubject<DataModel<List<StoreRecommend>>> = BehaviorSubject.create()

    /** Each further page of "guess you like" books; an empty page ends the list. */
    val moreBooks: PublishSubject<DataModel<List<Book>>> = PublishSubject.create()

    /**
     * Read on every request, so a change of the cache store's default page applies to the next
     * request.
     */
    private val section get() = repository.core.cacheStore.defaultPage()

    /** Asks again for the blocks; [requestList] loads them. */
    fun refresh() {
        // Unlike dispose, clear leaves the container usable for the requests added next; it also
        // cancels a "guess you like" page still on its way.
        disposables.clear()
    }

    /** Loads the recommendation blocks; [force] loads them even when they are shown already. */
    fun requestList(force: Boolean) {
        // Without force, a success that is already held is kept, e.g. when the view is created
        // again; a failed or missing result always loads again.
        if (!force && recommends.value?.state == LoadState.Success) return
        disposables.add(
            repository.getIndexRecommend(section, 0)
                .subscribe(
                    { recommends.onNext(DataModel.success(it)) },
                    { recommends.onNext(DataModel.failure(it)) }
                )
        )
    }

    /** Loads the "guess you like" books after the [offset] already shown. */
    fun requestMoreRecommends(offset: Int) {
        // For example, requestMoreRecommends(20) asks for PAGE_SIZE 10 books starting at offset
        // 20.
        disposables.add(
            repository.getGuessYouLike(section, offset, PAGE_SIZE, "")
                .subscribe(
                    { books ->
                        moreBooks.onNext(
                            if (books.isEmpty()) DataModel(LoadState.End, books) else DataModel.success(books)
                        )
                    },
                    { moreBooks.onNext(DataModel.failure(it)) }
                )
        )
    }

    override fun onCleared() {
        // dispose rather than clear, because nothing can be requested after the view model is
        // cleared.
        disposables.dispose()
    }

    companion object {
        /**
         * The number of books asked for in each "guess you like" page.
         */
        const val PAGE_SIZE = 10
    }
}
