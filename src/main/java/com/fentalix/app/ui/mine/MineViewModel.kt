package com.fentalix.app.ui.mine

import androidx.lifecycle.ViewModel
import app.model2.MotionMenu
import app.model2.User
import app.state.DataModel
import com.elritix.data.UserDataRepository
import com.elritix.data.network.model.BalanceModel
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * The user centre's data: the signed-in user, the balance and the menu entries, each published as
 * a DataModel on the main thread.
 */
class MineViewModel : ViewModel() {
    private val repository: UserDataRepository = RepositoryInjector.getUserRepository()
    private val disposables = CompositeDisposable()

    val menuSubject: BehaviorSubject<DataModel<List<MotionMenu>>> = BehaviorSubject.create()
    val balanceSubject: BehaviorSubject<DataModel<BalanceModel>> = BehaviorSubject.create()

    /** The signed-in user, null for nobody. */
    val user: User? get() = repository.core.userInfo

    /** Asks for the menu and, for a signed-in user, the balance. */
    fun refresh() {
        disposables.add(
            repository.getUserCenterMotionMenu()
                .subscribeOn(Schedulers.io())
                .map { DataModel.success(it) }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(menuSubject::onNext)
        )
        if (user == null) return
        disposables.add(
            repository.getBalance()
                .subscribeOn(Schedulers.io())
                .map { DataModel.success(it) }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(balanceSubject::onNext)
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
