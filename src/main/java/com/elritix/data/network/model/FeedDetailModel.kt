package com.elritix.data.network.model

import com.squareup.moshi.Json

/**
 * One exchange of a feedback thread, from v1/feedback.detail: the user's message ([feed]) and the
 * staff's reply to it, which is empty while there is none.
 */
data class FeedDetailModel(
    @Json(name = "adm_name") val admName: String = "",
    @Json(name = "adm_content") val admContent: String = "",
    @Json(name = "adm_ctime") val admCtime: String = "",
    @Json(name = "comment_time") val commentTime: Long = 0,
    @Json(name = "reply_images") val replyImages: List<String> = emptyList(),
    @Json(name = "feed") val feed: UserFeedModel = UserFeedModel()
)
