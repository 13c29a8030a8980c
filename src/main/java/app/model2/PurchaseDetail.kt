/*
 * Holds one order's fee, coin, premium and modify amounts, together with the product, channel and
 * currency names.
 */
package app.model2

data class PurchaseDetail(
    val orderFee: Float,
    val orderCoin: Int,
    val orderPremium: Int,
    val orderModify: Int,
    val productName: String,
    val channelName: String,
    val currencyCode: String
){
    /**
     * Sets every numeric field to zero and every string to empty, so an instance can be built
     * without arguments.
     */
    constructor():this(0f,0,0,0,"","","")
}
