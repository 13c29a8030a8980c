package app.model2

/**
isNewBook： true = 新书 false = 非新书
originalPrice：原价
realPrice：实际价格
type：类型
 */
data class ChapterUnlockHint(
        val discount: Float,
        val discountText: String,
        val readTips: String,
        val isNewBook: Boolean,
        val originalPrice: Int,
        val vipPrice: String,
        val dedicatedPremium: Int,
        val realPrice: Int,
        val buyVipTips: String,
        val type: Int
)
