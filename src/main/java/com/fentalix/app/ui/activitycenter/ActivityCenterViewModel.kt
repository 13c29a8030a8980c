/*
 * Turns each getActList call into one DataModel on listSubject. The request runs on the io
 * scheduler, failures become DataModel.failure values, and results are delivered on the main
 * thread; listSubject keeps only the latest result.
 */
package com.fentalix.app.ui.activitycenter

import androidx.lifecycle.ViewModel
import app.model2.ActAllList
import app.state.DataModel
import app.state.LoadState
import com.elritix.data.ActDataRepository
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The activity centre's events, a page at a time from the server (charge.task_list), published on
 * the main thread; an empty first page is [LoadState.Empty].
 */
class ActivityCenterViewModel : ViewModel() {
    private val repository: ActDataRepository = RepositoryInjector.getActRepository()
    private val disposables = CompositeDisposable()

    val listSubject: BehaviorSubject<DataModel<ActAllList>> = BehaviorSubject.create()

    /** Asks for the page after [nextId]; an empty id asks for the first page. */
    fun getData(nextId: String) {
        disposables.add(
            repository.getActList(nextId, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .map {
                    // Only the first page can be Empty: a later page with no rows is a success
                    // with an empty list, which ActivityCenterFragment treats as the end.
                    if (nextId.isEmpty() && it.list.isEmpty()) DataModel(LoadState.Empty, it) else DataModel.success(it)
                }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listSubject::onNext)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
