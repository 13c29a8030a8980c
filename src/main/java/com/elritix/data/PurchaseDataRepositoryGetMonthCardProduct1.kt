/*
 * Builds a MonthCardProduct from its network model by rebuilding both card lists. Each monthly
 * card entry becomes a MonthlyCardList from app.model2, and each plain card entry becomes a
 * CardList from the model package. Only field values are copied; nothing is filtered, sorted or
 * computed.
 */
package com.elritix.data

import com.elritix.data.network.model.MonthCardProductModel
import model.CardList
import app.model2.MonthCardProduct
import app.model2.MonthlyCardList

internal object PurchaseDataRepositoryGetMonthCardProduct1 :
    (MonthCardProductModel) -> MonthCardProduct {
    /**
     * Both lists keep their size and order, so an empty input list yields an empty output list.
     * All 26 MonthlyCardList values and all 8 CardList values pass positionally, so reordering a
     * constructor parameter with the same type would silently swap values. Any new field also has
     * to be threaded through here by hand.
     */
    override fun invoke(it: MonthCardProductModel) = MonthCardProduct(
        monthlyCardList = it.monthlyCardList.map { monthlyCardList ->
            MonthlyCardList(
                monthlyCardList.id,
                monthlyCardList.productId,
                monthlyCardList.name,
                monthlyCardList.price,
                monthlyCardList.currency,
                monthlyCardList.originalPrice,
                monthlyCardList.coin,
                monthlyCardList.premium,
                monthlyCardList.dailyCoin,
                monthlyCardList.dailyPremium,
                monthlyCardList.totalCoin,
                monthlyCardList.totalPremium,
                monthlyCardList.days,
                monthlyCardList.discount,
                monthlyCardList.badge,
                monthlyCardList.description,
                monthlyCardList.status,
                monthlyCardList.expireTime,
                monthlyCardList.receiveStatus,
                monthlyCardList.remainingDays,
                monthlyCardList.type,
                monthlyCardList.icon,
                monthlyCardList.background,
                monthlyCardList.buttonText,
                monthlyCardList.rules,
                monthlyCardList.isSubscribed
            )
        },
        cardList = it.cardList.map { cardList ->
            CardList(
                cardList.id,
                cardList.name,
                cardList.coin,
                cardList.days,
                cardList.price,
                cardList.currency,
                cardList.icon,
                cardList.description
            )
        }
    )
}
