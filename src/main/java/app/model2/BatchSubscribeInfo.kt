package app.model2

/**
 * Discount is a Float here, unlike the Int discount in BatchSubscribeItem.
 */
data class BatchSubscribeInfo(
    val startChapterTitle: String, //start chapter title
    val endChapterTitle: String, //end chapter title
    val count: Int,
    val price: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int,
    val discount: Float,
    val discountText: String
)
