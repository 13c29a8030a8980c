/*
 * Converts a purchase product model to PurchaseProduct through
 * ModelToDataMapper.mapPurchaseProduct, adding nothing else.
 */
package com.elritix.data

import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.domain.model.PurchaseProduct

internal object PurchaseDataRepositoryGetReaderQuickProduct1 :
    (PurchaseProductModel) -> PurchaseProduct {
    override fun invoke(it: PurchaseProductModel) = ModelToDataMapper.mapPurchaseProduct(it)
}
