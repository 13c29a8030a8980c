package app.model2

/**
code:   状态码
desc:   错误信息
message:   操作结果
 */
data class Message(val code: Int, val desc: String, val message: String = "")
