/*
 * Maps a discount product network model to the DiscountProduct domain type by copying its scalar
 * fields and rebuilding each rank and privilege entry.
 */
package com.elritix.data

import com.elritix.data.network.model.DiscountProductModel
import app.model2.DiscountProduct
import app.model2.DiscountRank
import app.model2.Privilege

internal object PurchaseDataRepositoryGetDiscountProduct1 :
    (DiscountProductModel) -> DiscountProduct {
    /**
     * Each list is mapped element by element in its original order, so an empty list yields an
     * empty result; DiscountRank and Privilege take positional arguments that must follow their
     * constructors' order.
     */
    override fun invoke(it: DiscountProductModel) = DiscountProduct(
        id = it.id,
        coin = it.coin,
        offset = it.offset,
        memberCoinRate = it.memberCoinRate,
        discount = it.discount,
        memberCoinValue = it.memberCoinValue,
        rank = it.rank.map { rank ->
            DiscountRank(
                rank.id,
                rank.coin,
                rank.name,
                rank.rewardCoin,
                rank.rewardPremium,
                rank.description
            )
        },
        saleXz = it.saleXz,
        privilege = it.privilege.map { privilege ->
            Privilege(
                privilege.icon,
                privilege.title,
                privilege.description
            )
        },
        memberCardId = it.memberCardId
    )
}
