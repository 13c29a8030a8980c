/*
 * Maps a payment result model to the PaymentResult domain type by delegating to
 * ModelToDataMapper.mapPurchaseData.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import app.model2.PaymentResult

internal object PurchaseDataRepositoryCompleteGooglePlay3 : (PaymentResultModel) -> PaymentResult {
    override fun invoke(it: PaymentResultModel) = ModelToDataMapper.mapPurchaseData(it)
}
