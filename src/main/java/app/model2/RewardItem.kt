package app.model2

// 道具详情
data class RewardItem(
    val prize_id: Int,
    val desc: String, // 描述
    val value: Int, // 点券金额，如果coin_name=="积分" 则表示积分数量
    val coin_name: String, // 道具名称（收入点券/积分）
    val img: Int // 道具图片
)
