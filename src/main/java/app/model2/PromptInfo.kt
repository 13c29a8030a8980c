package app.model2

/**
 * 令牌催更页提示信息
 */
class PromptInfo(
    val id: Int, //用当前的时间戳
    val time: Long,
    val prompt: String,
)
