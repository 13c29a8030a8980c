package app.model2

/**
 * "dataType"："推荐书籍类型
 * "desc"："描述
 * "groupId"："推荐书籍分组ID
 * "id"："书籍id
 * "img"："banner 图片
 * "title"："标题
 */

data class StoreRecommendBanner(
    val id: String,
    val dataType: String,
    val title: String,
    val desc: String,
    val appLink: String,
    val img: String,
    val popPosition: String,
    val eventId: String,
    val groupId: String
)
