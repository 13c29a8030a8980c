package app.model2

/*
断章，消费详情
 */
data class CostDetail(
    val id: Int,
    val bookId: Int,
    val chapterId: Int,
    val coin: Int,  //金币
    val premium: Int, //魔石
    val costTime: Long,
    val discountCoin: Int,  //优惠扣币
    val chapterTitle: String,
    val batch: Boolean, //是否批量购买
)
