/*
 * Maps a retain payment model to the RetainPayment domain type. It copies content, isShow and
 * title, and rebuilds the optional charge info.
 */
package com.elritix.data

import com.elritix.data.network.model.RetainPaymentModel
import app.model2.RetainChargeInfo
import app.model2.RetainPayment

internal object PurchaseDataRepositoryGetPaymentRetain1 : (RetainPaymentModel) -> RetainPayment {
    /**
     * A null chargeInfo stays null through ?.let; otherwise all fifteen charge fields are copied
     * by name into RetainChargeInfo, so argument order does not matter.
     */
    override fun invoke(it: RetainPaymentModel) = RetainPayment(
        chargeInfo = it.chargeInfo?.let { chargeInfo ->
            RetainChargeInfo(
                coin = chargeInfo.coin,
                discount = chargeInfo.discount,
                id = chargeInfo.id,
                level = chargeInfo.level,
                memberCoinValue = chargeInfo.memberCoinValue,
                type = chargeInfo.type,
                memberCoinRate = chargeInfo.memberCoinRate,
                saleXz = chargeInfo.saleXz,
                memberCardId = chargeInfo.memberCardId,
                saleName = chargeInfo.saleName,
                saleShow = chargeInfo.saleShow,
                startTime = chargeInfo.startTime,
                exchangeCoinValue = chargeInfo.exchangeCoinValue,
                rowId = chargeInfo.rowId,
                minimumCharge = chargeInfo.minimumCharge
            )
        },
        content = it.content,
        isShow = it.isShow,
        title = it.title
    )
}
