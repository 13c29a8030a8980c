package app.model2

/**
 * One message entry; statusCode is a string, not an integer code.
 */
data class MessageList (
    //消息id
    val id:Int,
    //消息标题
    val title:String,
    //消息内容
    val content:String,
    //消息状态码
    val statusCode:String,
    //消息创建时间
    val addTime:Long
)
