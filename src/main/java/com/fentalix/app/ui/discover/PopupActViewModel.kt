/*
 * Loads popup acts for a screen position and emits at most one act per request through actSubject.
 * requestActs reads the stored acts to learn when each was last shown, fetches the current list
 * and keeps any acts not stored before. It then passes the first due act on. markShown stores the
 * show time that ActVisibilityPredicate later checks, and pending work sits in disposables until
 * onCleared.
 */
package com.fentalix.app.ui.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model2.PopupAct
import com.elritix.common.transform.transformSingle
import com.norvivan.nsreader.injection.RepositoryInjector
import com.elritix.data.ActDataRepository
import io.reactivex.schedulers.Schedulers

class PopupActViewModel(
    repository: ActDataRepository
) : ViewModel() {
    private val repository: ActDataRepository = repository
    /**
     * A PublishSubject does not replay, so observers must subscribe before requestActs emits or
     * they miss the act.
     */
    val actSubject: io.reactivex.subjects.PublishSubject<PopupAct> = io.reactivex.subjects.PublishSubject.create()
    val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PopupActViewModel(
            RepositoryInjector.getCartRepository()
        ) as T
    }

    init {
        RepositoryInjector.getHistoryRepository()
    }

    /**
     * Fetches the popup acts and hands the first one of [position] that is due (see
     * [ActVisibilityPredicate]) to [actSubject], with the time it was last shown here.
     */
    fun requestActs(position: Int) {
        // Stored acts become an id-to-displayTime map, and a fetched act missing from it gets
        // displayTime 0, so it counts as never shown. The work runs on the io scheduler, and any
        // failure ends the request without an emission.
        disposables.add(
            repository.rxPopupActs(position).firstOrError()
                .map { stored -> stored.associate { it.id.toInt() to it.displayTime } }
                .flatMap { shown ->
                    repository.fetchPopupActs().transformSingle().map { model ->
                        model.list.filter { it.popPosition == position }.map { act ->
                            PopupAct(
                                act.id, act.title, act.desc, act.image, act.url, act.startTime, act.endTime, act.popPosition,
                                "", act.cancelRect.toFloatArray(), act.confirmRect.toFloatArray(), shown[act.id] ?: 0L
                            )
                        }
                    }.doOnSuccess { acts -> repository.keepNewActs(acts.filter { it.id !in shown }) }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ acts -> acts.firstOrNull(ActVisibilityPredicate)?.let(ActSubjectEmitter(this)) }, { })
        )
    }

    /** Keeps [act] with now as the time it was shown, so that it waits before it shows again. */
    fun markShown(act: PopupAct) {
        // Stored in seconds, matching the factor of 1000 that the predicate applies.
        repository.submitAct(act.copy(displayTime = System.currentTimeMillis() / 1000))
    }

    public override fun onCleared() {
        disposables.dispose()
    }
}
