package app.model2

//tId：推入分组时为书城章节ID，转移分组时为书架扩展ID
data class ExtendBookShelfFolder(
    val tId: String,
    val folderName: String, //分组名字
    val order: Float, //排序
    val top: Int, //是否置顶分组
    val createTime: Long, //创建时间
    val books: List<ExtendBookShelf>,
    val addFolderType: Boolean = false,
    val bookUpdateState: Boolean = false
)
