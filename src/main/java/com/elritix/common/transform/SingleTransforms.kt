package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Maps the request's errors through [ExceptionTransform]. */
fun <T> Single<T>.transformSingle(): Single<T> =
    onErrorResumeNext { error: Throwable -> ExceptionTransform.resolveSingle<T>(error) }

/** [transformSingle], subscribed on the io scheduler. */
fun <T> Single<T>.transformSchedule(): Single<T> = transformSingle().subscribeOn(Schedulers.io())

/** Maps the request's errors through [ExceptionTransform]. */
fun Completable.transformCompletable(): Completable =
    onErrorResumeNext { error: Throwable -> ExceptionTransform.resolveCompletable(error) }
