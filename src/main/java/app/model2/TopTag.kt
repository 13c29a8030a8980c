package app.model2

/**
 * A tab label paired with the app link stored for it.
 */
data class TopTag(
    val appLink: String, //链接App
    val tagName: String, //页签名称
)
