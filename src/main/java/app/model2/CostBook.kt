package app.model2

/**
 * One purchase record. The section value buckets costTime into 1 to 4, and bookCover may be null.
 */
data class CostBook(
    val coin: Int,  //赠送：金币
    val premium: Int,  //赠送：魔石
    val costNum: Int,  //消费印票
    val bookId: Int,
    val bookName: String,
    val authorName: String,
    val isDiscount: Boolean,
    val bookCover: BookCover?,
    val entireSubscription: Boolean,  //整本订阅
    val costTime: Long, //消费时间
    val section: Int, //1：近30天  2：30天-3个月  3：3-6个月  4：6个月前
)
