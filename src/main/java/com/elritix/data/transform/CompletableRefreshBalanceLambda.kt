/*
 * Writes the coins, premium and vouchers of a fetched balance into the stored user counts and
 * returns nothing.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

internal class CompletableRefreshBalanceLambda(private val coreStore: CoreStore) : Function1<BalanceModel, Unit> {

    override fun invoke(model: BalanceModel) {
        coreStore.database.updateUserCounts(model.coins, model.premium, model.vouchers)
    }
}
