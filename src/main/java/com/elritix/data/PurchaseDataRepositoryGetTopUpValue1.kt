/*
 * Reads the cached top-up value for the current user and the bound source from the cache store.
 */
package com.elritix.data

internal class PurchaseDataRepositoryGetTopUpValue1(
    private val purchasePurchaseDataRepository: PurchaseDataRepository,
    private val repositorySource: String
) : () -> Int? {
    override fun invoke() = purchasePurchaseDataRepository.store.let {
        // The key joins user id and source, e.g. user 7 and source "mine" give
        // "mine_top_up_value_7_mine"; 0 is passed as the default.
        it.cacheStore.getInt(0, "mine_top_up_value_${it.getUserId()}_$repositorySource")
    }
}
