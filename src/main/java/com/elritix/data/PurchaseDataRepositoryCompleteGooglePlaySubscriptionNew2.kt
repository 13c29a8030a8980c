/*
 * Turns a payment result model into the PaymentResult domain object through
 * ModelToDataMapper.mapPurchaseData, with no extra checks or fields.
 */
package com.elritix.data

import com.elritix.data.network.model.PaymentResultModel
import app.model2.PaymentResult

internal object PurchaseDataRepositoryCompleteGooglePlaySubscriptionNew2 :
    (PaymentResultModel) -> PaymentResult {
    override fun invoke(it: PaymentResultModel) = ModelToDataMapper.mapPurchaseData(it)
}
