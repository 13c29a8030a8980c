/*
 * Maps a purchase product model to PurchaseProduct by delegating to
 * ModelToDataMapper.mapPurchaseProduct.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct

internal object PurchaseDataRepositoryGetProductInfo1 : (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(it: PurchaseProductModel) = ModelToDataMapper.mapPurchaseProduct(it)
}
