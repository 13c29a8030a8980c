package app.model2

// 打赏前三数据模型
data class RewardTopThreeItem(
    val num: Int,
    val userId: Int,
    val avatarUrl: String,
    val name: String
)
