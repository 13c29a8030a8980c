package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/messagecenter.listByType; its fields are those of app.model2.MessageData, the
 * form the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class MessageDataModel(
    @Json(name = "type_list") val typeList: List<MessageTypeListModel> = emptyList(),
    @Json(name = "list") val list: List<NewMessageModel> = emptyList()
)
