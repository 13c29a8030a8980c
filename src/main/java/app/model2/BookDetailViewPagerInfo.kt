package app.model2

/**
 * 书籍详情页 相关推荐等拿到的模型
 * @param bookId 书籍id
 * @param rankType 展示类型的标题 排行榜[榜名]/推荐/巅峰热作/黑马导航/精品书单
 * @param rankBook 排行榜拿到的书籍数据模型
 * @param recommendBook 相关推荐拿到的书籍数据模型
 * @param topBooks 巅峰热作拿到的书籍数据模型
 */
data class BookDetailViewPagerInfo(
    val bookId: String? = "",
    val rankType: String = "",
    val rankBook: MutableList<RankBook>? = mutableListOf(),
    val recommendBook: MutableList<Book>? = mutableListOf(),
    val topBooks: MutableList<BookDetailTopBook>? = mutableListOf(),
)
