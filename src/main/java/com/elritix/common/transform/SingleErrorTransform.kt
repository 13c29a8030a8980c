/*
 * Used with compose, it swaps any error of the Single for the Single that
 * ExceptionTransform.resolveSingle returns for it.
 */
package com.elritix.common.transform

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

@Suppress("UNCHECKED_CAST")
class SingleErrorTransform<T> : SingleTransformer<T, T> {
    override fun apply(it: Single<T>): SingleSource<T> = it
        .onErrorResumeNext { error ->
            ExceptionTransform.resolveSingle<T>(error)
        }
}
