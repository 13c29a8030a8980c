/*
 * Holds one channel's feed requests: loadData fetches the channel's page into page, and loadMore
 * fetches the next books into moreBooks. Both wrap success or failure in a DataModel, so the
 * subjects never receive onError. channelId has to be set before either one is called. All
 * subscriptions share disposables; reset clears them for a reload, while onCleared ends them for
 * good.
 */
package com.fentalix.app.ui.exclusive

import androidx.lifecycle.ViewModel
import app.model2.Book
import app.model2.SubRecommend
import app.state.DataModel
import app.state.LoadState
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A store channel's data: its page of recommendation blocks (v1/channel.index) and then its further
 * books (v1/index.guessyoulike of the channel), [PAGE_SIZE] at a time.
 */
class ExclusiveViewModel : ViewModel() {

    private val repository = RepositoryInjector.getStoreRepository()
    private val disposables = CompositeDisposable()

    var channelId: String = ""

    /** The channel's page, or the failure of its request. */
    val page: BehaviorSubject<DataModel<SubRecommend>> = BehaviorSubject.create()

    /** Each further page of the channel's books; an empty page ends the list. */
    val moreBooks: PublishSubject<DataModel<List<Book>>> = PublishSubject.create()

    /**
     * A getter, so each request reads the default section as it is at that moment.
     */
    private val section get() = repository.core.cacheStore.defaultPage()

    /** Drops the requests under way, before a reload. */
    fun reset() {
        // clear rather than dispose, so later loads can still add their requests.
        disposables.clear()
    }

    /** Loads the channel's page; [byRefresh] loads it again though it is shown already. */
    fun loadData(byRefresh: Boolean = false) {
        // A successful page is not fetched again, so a recreated view gets the replayed one; a
        // failed or missing page is fetched.
        if (!byRefresh && page.value?.state == LoadState.Success) return
        disposables.add(
            repository.getChannelIndex(channelId, section).subscribe(
                { page.onNext(DataModel.success(it)) },
                { page.onNext(DataModel.failure(it)) }
            )
        )
    }

    /** Loads the channel's books after the [offset] already shown. */
    fun loadMore(offset: Int) {
        disposables.add(
            repository.getGuessYouLike(section, offset, PAGE_SIZE, channelId).subscribe(
                { books -> moreBooks.onNext(if (books.isEmpty()) DataModel(LoadState.End, books) else DataModel.success(books)) },
                { moreBooks.onNext(DataModel.failure(it)) }
            )
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        /**
         * Each further request asks for this many books.
         */
        const val PAGE_SIZE = 10
    }
}
