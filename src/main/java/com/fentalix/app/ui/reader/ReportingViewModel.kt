/*
 * View model that turns ints pushed on reportSubject into repository work. Values that pass the
 * ActionReportDisposable1 filter are mapped to a Single by ActionReportDisposable2, and each
 * result goes to ActionReportDisposable3. The chain is built in init and disposed in onCleared.
 */
package com.fentalix.app.ui.reader

import app.state.DataModel
import androidx.lifecycle.ViewModel
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.BookDataRepository
import app.model2.TaskFinish
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ReportingViewModel : ViewModel() {
    val repository: BookDataRepository = RepositoryInjector.getBookRepository()
    val actionSubject = io.reactivex.subjects.PublishSubject.create<DataModel<TaskFinish>>()
    private val disposables = CompositeDisposable()
    val reportSubject: PublishSubject<Int> = PublishSubject.create<Int>()

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * init comes after the fields, so reportSubject and disposables are set before the chain uses
     * them.
     */
    init {
        val filterObservable = reportSubject.filter(ActionReportDisposable1())
        disposables.add(
            filterObservable
                .flatMapSingle(ActionReportDisposable2(this))
                .doOnNext(ActionReportDisposable3(this))
                .subscribe()
        )
    }
}
