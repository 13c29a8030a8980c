package app.model2

/**
 * Reading state for one book. userId is nullable and defaults to 0, isGive defaults to false, and
 * every other field must be supplied.
 */
data class BookExtension(
    val bookId: Int,//书籍id
    val chapterId: Int,  //章节id
    val chapterPosition: Int,  //章节章节游标
    val indexPosition: Int,  //目录游标
    val chapterTitle: String,
    val readTime: Long, //阅读时间=最后阅读
    val favorite: Boolean,
    val autoSubscribe: Boolean, //自动订阅
    val userId: Int? = 0,
    val isGive: Boolean = false, //书籍是否送阅读券
    val badgeText: String, //魔石
    val badgeColor: String, //魔石颜色
    val firstChapterId: Int, //首章节Id
)
