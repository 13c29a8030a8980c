package app.model2

/**
 * Download tips; discountRelief is display text kept apart from the numeric discount.
 */
data class TipsChapterDownload (
    val discount: Float, //折扣
    val discountRelief: String, //折扣显示文本
    val wholeSubscribe: Int, //是否可购买全本
)
