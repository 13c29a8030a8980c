package app.model2

//权益
data class Privilege(
    val redId: Int = -1, //该特权被领取时生成的红点id -1代表无红点
    val imageUrl: String,  //图片api地址
    val name: String,  //名字
    val intro: String  //简介
)
