package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/reward.reward_rank; its fields are those of app.model2.RewardTopThree, the form
 * the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class RewardTopThreeModel(
    @Json(name = "list") val list: List<RewardTopThreeItemModel> = emptyList(),
    @Json(name = "reward_num") val rewardNum: Int = 0,
    @Json(name = "fuzzy_reward_num") val fuzzyRewardNum: String = ""
)
