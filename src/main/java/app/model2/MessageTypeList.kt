package app.model2

/**
 * Message group entry; checked is an integer flag, 1 expanded, 0 collapsed.
 */
data class MessageTypeList(
    //通知类型ID
    val type:Int,
    //分组名
    val name:String,
    //是否显示此分组
    val show:Boolean,
    //未读数量
    val unreadNum:Int,
    //1表示默认展示的，0表示收起
    val checked:Int,
    )
