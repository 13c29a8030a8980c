package app.model2

//章末页 关联的书籍
data class BookEndRelation (
    val relationBookId: String,
    val deepLink:String,
    //书籍名字
    val bookName:String,
    //书籍状态{1:草稿, 2:上架,3:未过审,4:下架,5:私密}
    val bookStatus:Int,
    //数据热度
    val totalPv: String,
    val sourceTotalPv: Int,
    //作品集
    val title:String,
    //文字指导
    val copyWriting:String,

)
