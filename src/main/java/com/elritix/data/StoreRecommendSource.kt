/*
 * Feeds a Flowable of store-recommendation lists for one store type and user, first from a
 * per-user Moshi JSON cache and then, when needed, from the network. A cached non-empty list is
 * emitted at once unless forceRefresh is set. If the cache is still within its expiry window, the
 * flow completes there. Otherwise the API is called, and success and error callbacks that both
 * hold the emitter take over. Cache keys combine keyPrefix, the store type and the user id.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.Single

class StoreRecommendSource(
    val storeTypeNullable: Int?,
    val storeDataRepository: StoreDataRepository,
    val forceRefresh: Boolean,
    val type: Int
) :
    io.reactivex.FlowableOnSubscribe<List<StoreRecommendModel>> {

    override fun a(emitter: io.reactivex.FlowableEmitter<List<StoreRecommendModel>>) {
        val coreStoreDataRepositoryDelegate = storeDataRepository.core

        // An explicit storeType wins; null falls back to the cached recommend type.
        val storeType = storeTypeNullable ?: coreStoreDataRepositoryDelegate.cacheStore.getStoreRecommendType()

        val cache = coreStoreDataRepositoryDelegate.cacheStore
        val currencyUser = coreStoreDataRepositoryDelegate.userId().toString()
        val prefix = cache.keyPrefix()
        // Example: prefix p, type 2 and user 7 give p:store_recommend_new_type2_7. The time key
        // reads p:store_recommend_new_type_time2_7.
        val key = "${prefix}:store_recommend_new_type$storeType" + "_" + currencyUser
        val value = cache.getString(key, "")
        val cached: Pair<Long, List<StoreRecommendModel>?> = if (value.isBlank()) {
            Pair(0L, null)
        } else {
            val adapter = cache.storage.getMoshi().adapter<List<StoreRecommendModel>>(
                Types.newParameterizedType(
                    List::class.java,
                    StoreRecommendModel::class.java
                )
            )
            val listStoreRecommendModel = adapter.fromJson(value)
            Pair(
                cache.getLong(prefix + ":store_recommend_new_type_time" + "$storeType" + "_" + currencyUser),
                listStoreRecommendModel
            )
        }
        val (lastUpdateTime, listStoreRecommendModel) = cached

        // Serve the cached list first unless a refresh is forced
        if (!listStoreRecommendModel.isNullOrEmpty() && !forceRefresh) {
            emitter.onNext(listStoreRecommendModel)
        }

        // A forced refresh measures freshness with refreshExpireTime instead of expireTime. So a
        // forced call with a fresh, non-empty cache completes without emitting anything.
        val expired = (if (forceRefresh) storeDataRepository.refreshExpireTime else storeDataRepository.expireTime)

        var recommendType = type

        if (recommendType == 1) {
            val user = coreStoreDataRepositoryDelegate.user
            if (user != null) {
                // Type 1 only holds within a day of the user's timestamp
                recommendType = if (System.currentTimeMillis() < user.createdAt + 86400000) 1 else 0
            }
        }
        if (androidx.room.v_2.T(lastUpdateTime) && lastUpdateTime + expired >= System.currentTimeMillis() &&
            !listStoreRecommendModel.isNullOrEmpty()
        ) {
            emitter.onComplete()
        } else {
            val remoteSingle: Single<List<StoreRecommendModel>> =
                coreStoreDataRepositoryDelegate.network.api.getNewTypeStoreRecommend(storeType, recommendType)
            val resolved = androidx.activity.t_2.c(remoteSingle)
            val onSuccess = `StoreDataRepository$getNewTypeStoreRecommend$1$1`(storeDataRepository, storeType, emitter)
            val successConsumer = com.fentalix.app.ui.mine.MineCallbackConsumer(onSuccess, 29)
            val withSuccess = io.reactivex.internal.operators.single.d_2(resolved, successConsumer)
            val onError = `StoreDataRepository$getNewTypeStoreRecommend$1$2`(listStoreRecommendModel, emitter)
            // ActionConsumer with code 4 invokes onError as a function with the value it receives;
            // onError also holds the cached list and the emitter.
            val errorConsumer = ActionConsumer(onError, 4)
            val withError = io.reactivex.internal.operators.single.c_2(withSuccess, errorConsumer)
            val completable = io.reactivex.internal.operators.completable.e_2(withError)
            io.reactivex.internal.operators.completable.f_2(completable).e()
        }
    }
}
