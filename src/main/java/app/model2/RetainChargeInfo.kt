package app.model2

/**
 * 描述：地区定价实体类
 * 参数说明：
 * badgeColor：角标颜色
 * badgeText：角标文本
 * coinNum：书币数量
 * id：套餐索引ID
* name：套餐名称（充值住用）
* originalPrice：原价
* premium：再送
* premiumNum： （再送数量）
* priceValue：价格
* prize：赠送
* currencyCode：币种
* retainId：留存索引ID
* originalCoin：原书币数量
* originalPremium：原再送数量
 * originalVipPremium: 会员原再送数量
 */
data class RetainChargeInfo(
    val badgeColor: String,
    val badgeText: String,
    val coinNum: Int,
    val id: String,
    val name: String,
    val originalPrice: Int,
    val premium: String,
    val premiumNum: Int,
    val priceValue: Int,
    val prize: String,
    val currencyCode: String,
    val retainId: Int,
    val originalCoin: Int,
    val originalPremium: Int,
    val originalVipPremium: Int
)
