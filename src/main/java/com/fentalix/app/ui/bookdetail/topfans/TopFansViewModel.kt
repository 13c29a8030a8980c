/*
 * Holds a book's fan ranking beyond the life of the view. refresh asks for up to RANK_LIMIT fans
 * on the io scheduler and pushes success or failure into ranksSubject, which replays the latest
 * result to each new subscriber.
 */
package com.fentalix.app.ui.bookdetail.topfans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.FanRanksList
import app.state.DataModel
import com.elritix.data.BookDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The fan ranking of the book [bookId]: the fans who gave it the most, from reward.ranking.
 */
class TopFansViewModel(val bookId: Int, private val repository: BookDataRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    /** The last ranking asked for, or the error that asking met. */
    val ranksSubject: BehaviorSubject<DataModel<FanRanksList>> = BehaviorSubject.create()

    /** Asks for the ranking again. */
    fun refresh() {
        // Each call starts another request without cancelling a running one, so both may emit, in
        // the order their replies arrive.
        disposables.add(
            repository.getFanRanks(bookId, RANK_LIMIT)
                .subscribeOn(Schedulers.io())
                .subscribe({ ranksSubject.onNext(DataModel.success(it)) }, { ranksSubject.onNext(DataModel.failure(it)) })
        )
    }

    override fun onCleared() {
        // Cancels any request still in flight.
        disposables.dispose()
    }

    companion object {
        /** Fans listed at most. */
        const val RANK_LIMIT = 50
    }

    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        /**
         * Unchecked: the factory builds a TopFansViewModel whatever class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TopFansViewModel(bookId, RepositoryInjector.getBookRepository()) as T
    }
}
