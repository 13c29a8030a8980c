/*
 * Loads the premium log through the account repository and exposes it as load-state snapshots.
 * Building the model fetches page 0 at once. Each result, whether empty, filled or failed, is
 * pushed into a BehaviorSubject, which replays the latest snapshot to any new subscriber.
 */
package com.fentalix.app.ui.payment.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.AccountDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import app.model2.PremiumDetail
import repository.AccountRepository
import repository.UserRepository
import app.state.DataModel
import app.state.LoadState

class PremiumViewModel(userRepository: UserDataRepository, dataRepository: AccountDataRepository
) : ViewModel() {

    private val userRepository: UserRepository = userRepository
    private val dataRepository: AccountRepository = dataRepository
    private val disposables: CompositeDisposable = CompositeDisposable()
    val premiumListSubject = io.reactivex.subjects.BehaviorSubject.create<DataModel<List<PremiumDetail>>>()

    init {
        io.reactivex.subjects.PublishSubject.create<Any>()
        disposables.clear()
        requestPremiumList(0)
    }


    fun requestPremiumList(page: Int) {
        val subscribe = dataRepository.listPremiumLog(page)
            .map<DataModel<List<PremiumDetail>>> {
                // An empty page maps to LoadState.Empty with null data rather than an empty list,
                // and any other list maps to Success carrying that list.
                if (it.isEmpty()) DataModel(LoadState.Empty, null)
                else DataModel(LoadState.Success, it)
            }
            .onErrorReturn { DataModel.failure(it) }
            .doOnSuccess { premiumListSubject.onNext(it) }
            .subscribe()
        disposables.add(subscribe)
    }


    /**
     * Clearing drops any request still pending, so a late response never reaches the subject once
     * the model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    @Suppress("UNCHECKED_CAST")
    class PremiumViewModelFactory : ViewModelProvider.Factory {

        /**
         * Builds PremiumViewModel with repositories taken from RepositoryInjector, and throws
         * IllegalArgumentException for any other requested class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PremiumViewModel::class.java)) {
                return PremiumViewModel(
                    RepositoryInjector.getUserRepository(),
                    RepositoryInjector.getBannerRepository()
                ) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }

    }
}
