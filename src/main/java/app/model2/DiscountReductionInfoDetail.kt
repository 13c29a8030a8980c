/*
 * Pairs a reduction coin amount with an integer date value.
 */
package app.model2

data class DiscountReductionInfoDetail(
    val reductionCoin:Int,
    val date:Int
)
