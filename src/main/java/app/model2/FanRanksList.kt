package app.model2

//粉丝榜
data class FanRanksList(
    val list: MutableList<BookReward>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
