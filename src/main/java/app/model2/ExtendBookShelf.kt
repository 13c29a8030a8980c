package app.model2

/**
 * 书架扩展
 * @param bookShelf 对应的书籍
 * @param chapterId 上次读到的章节id
 * @param chapterPosition 上次读到的段落（注：处理过的偏移）
 * @param indexPosition 上次读到的段落（注：服务器的偏移）
 * @param chapterTitle 上次读到的章节标题
 * @param readTime最新阅读时间（注:单位是秒）
 * @param favorite 是否收藏
 * @param autoSubscribe 是否自动订阅
 * @param favTime 收藏时间（注:单位是秒）[在bookShelf对象favTime中也存在一份，两份数据不一定一致，以这份数据为准]
 */
data class ExtendBookShelf(
    val bookShelf: BookShelf,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String?,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val favTime: Long,
    val list: MutableList<ExtendBookShelf> = mutableListOf(),
) {
    /**
     * Sync history version number, starting at zero until a sync sets it; mutable and outside the
     * constructor, so copy and equality ignore it.
     */
    var syncVersion: Int = 0  //同步的历史记录版本号
    /**
     * Total synced count used as a simple upload check; also ignored by equals and copy.
     */
    var syncCount: Int = 0  //同步总数量（用于实现简单的上传校验）
}
