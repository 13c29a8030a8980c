/*
 * Replaces any Completable error with the Completable that ExceptionTransform.resolveCompletable
 * returns for it.
 */
package com.elritix.common.transform

import io.reactivex.Completable

class CompletableErrorTransform {
    fun apply(it: Completable): Completable {
        return it.onErrorResumeNext { error ->
            ExceptionTransform.resolveCompletable(error)
        }
    }
}
