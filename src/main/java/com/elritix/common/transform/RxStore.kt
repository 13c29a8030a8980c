/*
 * Builds Flowables that fetch a value once on subscribe and again each time their key is
 * invalidated. Each subscription filters the shared subject by key and turns every signal into a
 * fetch on the io scheduler. LATEST backpressure keeps only the newest pending signal while
 * fetching lags.
 */
package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject

object RxStore {

    val invalidationSubject = PublishSubject.create<String>()

    fun invalidate(key: String) {
        invalidationSubject.onNext(key)
    }

    fun <T : Any> createFlowable(key: String, fetchFunc: () -> T?): Flowable<T> {
        return Flowable.create<Any>(
            { emitter ->
                subscribeInvalidation(key, emitter)
            },
            BackpressureStrategy.LATEST
        )
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { ValueHolder(fetchFunc.invoke()) }
            .filter { it.value != null }
            .map { it.value!! }
    }

    // Signal emitted to trigger a new fetch.
    val PLACEHOLDER = Any()

    class ValueHolder<T>(
        val value: T
    )

    private fun subscribeInvalidation(key: String, emitter: FlowableEmitter<Any>) {
        if (!emitter.isCancelled) {
            val disposable = getInvalidateTracker(key)
                .doOnNext { emitter.onNext(PLACEHOLDER) }
                .subscribe()

            // Cancelling the Flowable disposes its subject subscription, which stops further
            // refetch signals.
            emitter.setDisposable(Disposables.fromAction(disposable::dispose))
        }
        if (!emitter.isCancelled) {
            emitter.onNext(PLACEHOLDER)
        }
    }

    private fun getInvalidateTracker(key: String): Observable<String> =
        invalidationSubject.hide().filter { it == key }

}
