package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Refreshes the stored balance and passes the upstream item on, also when the refresh fails.
internal class FlowableRefreshBalanceLambda(private val coreStore: CoreStore) :
    Function<Any, SingleSource<Any>> {

    override fun apply(o: Any): SingleSource<Any> {
        // Emits the original item after storing the balance; errors become that item too.
        return coreStore.network.api.getUserScore()
            .doOnSuccess { model ->
                coreStore.database.updateUserCounts(model.coins, model.premium, model.vouchers)
            }
            .map { o }
            .onErrorReturn { o }
    }
}
