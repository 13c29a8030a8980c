package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource
import io.reactivex.functions.Function

// Refreshes the stored VIP info and passes the upstream item on, also when the refresh fails.
internal class FlowableRefreshPointsLambda(private val store: CoreStore) :
    Function<Any, SingleSource<Any>> {
    override fun apply(o: Any): SingleSource<Any> {
        // Stores the VIP owner on success; the stream always continues with the original item.
        return store.network.api.getVipDetail()
            .doOnSuccess { store.database.updateVipInfo(it) }
            .map { o }
            .onErrorReturn { o }
    }
}
