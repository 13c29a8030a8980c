/*
 * Holds discount totals plus a ranked list of details.
 */
package app.model2

//折扣降价信息
data class DiscountReductionInfo(
    val totalReductionCoin: Int, // 节省米币
    val totalReductionChapter: Int,
    val total: Int,
    val discountRank: List<DiscountReductionInfoDetail>
) {
    /**
     * Builds an all-zero instance with an empty list.
     */
    constructor() : this(0, 0, 0, listOf())
}
