/*
 * Loads a page of feedback on an io thread, classifies it and emits it on the main thread paired
 * with its offset. Errors become a failure model instead of ending the stream, so feedSubject
 * keeps working for later loads.
 */
package com.fentalix.app.ui.feedback.user

import androidx.lifecycle.ViewModel
import app.model2.UserFeed
import app.state.DataModel
import app.state.LoadState
import com.elritix.data.UserDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

/**
 * The user's feedback a page at a time, each page published with the offset it was asked from; an
 * empty first page is [LoadState.Empty], a short page the [LoadState.End].
 */
class UserFeedBackViewModel : ViewModel() {
    private val repository: UserDataRepository = RepositoryInjector.getUserRepository()
    val disposables = CompositeDisposable()

    val feedSubject: PublishSubject<Pair<Int, DataModel<List<UserFeed>>>> = PublishSubject.create()

    fun loadMore(offset: Int) {
        disposables.add(
            repository.getMyFeedbackList(offset, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map {
                    // With 20 to a page: 0 rows at offset 0 is Empty. 7 rows, or 0 rows at offset
                    // 20, is End. 20 rows is Success, even when that page was the last.
                    when {
                        it.isEmpty() && offset == 0 -> DataModel(LoadState.Empty, it)
                        it.size < PAGE_SIZE -> DataModel(LoadState.End, it)
                        else -> DataModel.success(it)
                    }
                }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { feedSubject.onNext(offset to it) }
        )
    }

    override fun onCleared() {
        // Stops loads still in flight once the view model is cleared.
        disposables.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
