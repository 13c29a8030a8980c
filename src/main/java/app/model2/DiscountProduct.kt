/*
 * Groups a SKU's Int price, currency and coin names, rule text, images, privileges and
 * DiscountRank entries; averageReduction stays a String.
 */
package app.model2

data class DiscountProduct(
    val skuId: String,
    val currencyCode: String,
    val coinName: String,
    val price: Int,
    val averageReduction: String,
    val ruleDesc: String,
    val discountRank: List<DiscountRank>,
    val imageUrl: String,
    val privileges: List<Privilege>,
    val images: List<String>
)
