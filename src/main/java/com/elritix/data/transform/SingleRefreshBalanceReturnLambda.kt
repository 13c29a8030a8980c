/*
 * Ignores the balance it receives and returns the value it was built with, so a balance fetch can
 * hand back the upstream item.
 */
package com.elritix.data.transform

import com.elritix.data.network.model.BalanceModel

internal class SingleRefreshBalanceReturnLambda<T>(private val t: T) : Function1<BalanceModel, T> {

    override fun invoke(it: BalanceModel): T {
        return t
    }
}
