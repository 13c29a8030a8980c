/*
 * Stores the coins, premium and vouchers of a fetched balance as the user counts;
 * SingleRefreshBalanceTransformer calls it in doOnSuccess, before the value is mapped.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class SingleRefreshBalanceUpdateLambda(private val coreStore: CoreStore) :
    Function1<BalanceModel, Unit> {

    override fun invoke(model: BalanceModel) {
        coreStore.database.updateUserCounts(model.coins, model.premium, model.vouchers)
    }
}
