/*
 * Handles a successful payment channel fetch. It caches the fetch time and the channels serialized
 * as JSON, both keyed by the current user id and the mark. It then emits the channels once and
 * completes the emitter.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import reactive.Emitter

internal class PurchaseDataRepositoryGetPaymentChannels11(
    private val paypalRepository: PurchaseDataRepository,
    private val repositoryMark: String,
    private val emitter: Emitter<PaymentChannelsModel>
) : (PaymentChannelsModel) -> Unit {
    override fun invoke(it: PaymentChannelsModel) {
        val cacheStore = paypalRepository.store.cacheStore
        val currentTime = System.currentTimeMillis()
        val userId = paypalRepository.store.getUserId().toString()
        // Key example: with user id 42 and mark "vip", the time is stored under
        // "payment_channel_time_42_vip". In this call the value comes before the key.
        cacheStore.putLong(
            currentTime,
            "payment_channel_time_${userId}_$repositoryMark"
        )
        val json = PaymentChannelsModelJsonAdapter(cacheStore.component.moshi()).toJson(it)
        cacheStore.putString(
            "payment_channel_${userId}_$repositoryMark",
            json
        )
        // Emission happens only after both cache writes, so anything reacting to onNext sees the
        // updated cache; onComplete then ends the stream after this single item.
        emitter.onNext(it)
        emitter.onComplete()
    }
}
