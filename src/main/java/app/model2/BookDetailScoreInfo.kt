package app.model2

/**
 * 评分信息
 * scoreBean: 分数信息
 * bookScore: 书籍平均评分
 * commentNum: 评论总数
 */
data class BookDetailScoreInfo(val scoreBean: Score, val bookScore: Float, val commentNum: Int)
