/*
 * Loads cost-book records from the account repository and publishes each request's progress on
 * resultSubject, which replays its latest state to new subscribers. Creation already requests 0.
 * Each requestCostBook call first emits Loading, then Success with the list or a failure built
 * from the error.
 */
package com.fentalix.app.ui.subscribe.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.CostBook
import repository.AccountRepository
import app.state.DataModel
import app.state.LoadState
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.AccountDataRepository

class SubscribeRecordViewModel(repository: AccountDataRepository) : ViewModel() {
    val repository: AccountRepository = repository

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val resultSubject = io.reactivex.subjects.BehaviorSubject.create<DataModel<List<CostBook>>>()

    init {
        requestCostBook(0)
    }

    /**
     * Disposing pending requests here means none of them publishes a state after the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun requestCostBook(page: Int) {
        resultSubject.onNext(DataModel(LoadState.Loading, null))
        // Errors become a failure state rather than reaching the subject, so resultSubject never
        // terminates and later requests can still publish.
        val disposable = repository.listCostBooks(page)
            .map { t: List<CostBook> -> DataModel(LoadState.Success, t) }
            .onErrorReturn { DataModel.failure(it) }
            .doOnSuccess { dataModel: DataModel<List<CostBook>> ->
                resultSubject.onNext(dataModel)
            }
            .subscribe()
        disposables.add(disposable)
    }

    class SubscribeRecordViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return if (modelClass.isAssignableFrom(SubscribeRecordViewModel::class.java)) {
                val repository = RepositoryInjector.getBannerRepository()
                SubscribeRecordViewModel(repository) as T
            } else {
                throw IllegalArgumentException("No such ViewModel.")
            }
        }
    }
}
