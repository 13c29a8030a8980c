/*
 * View model for the rewards page's check-in. Each request runs through the benefits repository
 * and is wrapped as a success or failure `DataModel`. The result goes out on the main thread
 * through a subject the page observes, and pending requests are dropped when the view model is
 * cleared.
 */
package com.fentalix.app.ui.rewards

import androidx.lifecycle.ViewModel
import app.model2.WelfareSign
import app.state.DataModel
import com.elritix.data.BenefitsDataRepository
import com.elritix.domain.model.DialogRecommend
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The check-in week of the rewards page and the check-in itself, published on the main thread.
 */
class CheckInViewModel : ViewModel() {
    private val repository: BenefitsDataRepository = RepositoryInjector.getBenefitsRepository()
    private val disposables = CompositeDisposable()

    /**
     * Replays the latest week to a new subscriber, such as a re-created view. The check-in subject
     * only passes events that arrive after subscribing.
     */
    val signSubject: BehaviorSubject<DataModel<WelfareSign>> = BehaviorSubject.create()
    val checkInSubject: PublishSubject<DataModel<DialogRecommend>> = PublishSubject.create()

    /** Loads the days of the week, signed or not. */
    fun getSignList() {
        disposables.add(
            repository.getSignList()
                .map { DataModel.success(it) }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signSubject::onNext)
        )
    }

    /** Checks in today; the reply is the dialog's prizes and recommendation. */
    fun checkIn() {
        disposables.add(
            repository.signIn(0)
                .map { DataModel.success(it) }
                .onErrorReturn { DataModel.failure(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(checkInSubject::onNext)
        )
    }

    override fun onCleared() {
        // Disposes requests still running, so their replies never reach the subjects.
        disposables.clear()
    }
}
