/*
 * After the upstream Single succeeds, fetches the user score, stores its counts through
 * SingleRefreshBalanceUpdateLambda and emits the original value through
 * SingleRefreshBalanceReturnLambda.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

class SingleRefreshBalanceTransformer(private val coreStore: CoreStore) : SingleTransformer<Any, Any> {
    override fun apply(upstream: Single<Any>): SingleSource<Any> {
        return upstream
            .flatMap(FunctionAdapter<Any, SingleSource<Any>> { t ->
                val update = SingleRefreshBalanceUpdateLambda(coreStore)
                val returnValue = SingleRefreshBalanceReturnLambda(t)
                // onErrorReturn swallows a failed fetch, so the result is the upstream value
                // either way; an upstream error skips flatMap and passes through.
                coreStore.network.api.getUserScore()
                    .doOnSuccess { update(it) }
                    .map { returnValue(it) }
                    .onErrorReturn { t }
            })
    }
}
