/*
 * Runs every upstream item through FlowableRefreshPointsLambda, so each item triggers a VIP detail
 * fetch and is emitted again afterwards, even when that fetch fails.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

class FlowableRefreshPointsTransformer(private val store: CoreStore) : FlowableTransformer<Any, Any> {
    override fun apply(upstream: Flowable<Any>): Publisher<Any> {
        // flatMapSingle merges results, so items whose fetches overlap may come out in another
        // order.
        return upstream.flatMapSingle(FlowableRefreshPointsLambda(store))
    }
}
