/*
 * Wraps one integer reward in a data class with value equality.
 */
package app.model2

data class AdsReward(
    //如果移动端sub_type=1（广告），则服务端返回本字段
    //表示广告的奖励值
    val reward: Int,

    )
