package app.model2

// 礼物三甲
data class RewardTopThree(
    val list: List<RewardTopThreeItem>,  //三甲用户列表
    val rewardNum: Int, //总打赏数量
    val fuzzyRewardNum: String,  //模糊换算- 打赏数量
)
