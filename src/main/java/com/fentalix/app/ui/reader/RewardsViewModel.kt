/*
 * View model that claims task rewards from IntArray requests. Each array pushed on actionSubject
 * is mapped to a Single by AddActionDisposable1, and each result is passed to
 * AddActionDisposable2. The subscription is built in init and disposed in onCleared. Its factory
 * takes the repository from RepositoryInjector.
 */
package com.fentalix.app.ui.reader

import app.state.DataModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.BenefitsDataRepository
import app.model2.Message
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

internal class RewardsViewModel(repository: BenefitsDataRepository) : ViewModel() {

    /**
     * Claims the rewards of finished tasks.
     */
    val repository = repository
    private val disposables = CompositeDisposable()
    /**
     * Input of the chain built in init. Nothing pushed here is handled until init has subscribed.
     */
    val actionSubject: PublishSubject<IntArray> = PublishSubject.create()
    val rewardsSubject: PublishSubject<DataModel<Message>> = PublishSubject.create()

    override fun onCleared() {
        disposables.dispose()
    }

    class RewardsViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return RewardsViewModel(RepositoryInjector.getBenefitsRepository()) as T
        }
    }

    /**
     * init is last, so disposables and actionSubject are set when the chain is built. Placed above
     * them, it would read null fields.
     */
    init {
        disposables.add(
            actionSubject
                .flatMapSingle(AddActionDisposable1(this))
                .doOnNext(AddActionDisposable2(this))
                .subscribe()
        )
    }
}
