package com.fentalix.app.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.PopupAct
import app.service.ActOperationApi
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.ActDataRepository

class PopupActViewModel(
    repository: ActDataRepository
) : ViewModel() {
    private val repository: ActOperationApi = repository
    /**
     * Subject through which ActSubjectEmitter publishes acts to observers.
     */
    val actSubject: io.reactivex.subjects.PublishSubject<PopupAct> = io.reactivex.subjects.PublishSubject.create()
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PopupActViewModel(
            RepositoryInjector.getCartRepository()
        ) as T
    }

    /**
     * Runs on every view model creation; its result is not kept.
     */
    init {
        RepositoryInjector.getHistoryRepository()
    }

    public override fun onCleared() {
        // Disposes all subscriptions held in disposables when the view model is cleared.
        disposables.e()
    }
}
