package app.model2

/**
 * One record per user and book; downloadedChapterNum and downloadingChapterNum are counts and
 * sequence numbers, while chapterId identifies the chapter.
 */
data class Download(
    val userId: Int,//用户ID
    val bookId: Int,//书籍ID
    val bookName: String,//书籍名称
    val subClassName: String,//子分类
    val cover: Image?,//封面
    val downloadState: Int,//下载状态
    val downloadedChapterNum: Int,//已下载章节数
    val chapterId: Int,//下载中章节ID
    val updateTime: Long,//更新时间
    val downloadingChapterNum: Int//下载中章节序号
)
