package app.model2

//高级会员订单
//id 订单id
//coin 套餐价格
//remain 剩余时间
//createTime 创建时间
//endTime 结束时间
//type 判断类型，如年年，年月，1
//status 订单类型
//desc 描述
//buttonText 按钮文字
//action 跳转地址
//bookName 书籍名
data class PremiumDetail(
    val id :Int,
    val coin:Int,
    val remain:Int,
    val createTime:Long,
    val endTime:Long,
    val type : String,
    val status :Int,
    val desc: String,
    val buttonText: String,
    val action : String,
    val bookName : String
)
