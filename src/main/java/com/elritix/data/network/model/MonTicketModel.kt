package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reply of v1/month_ticket.user_balance; its fields are those of app.model2.MonTicket, the form
 * the app keeps it in.
 */
@JsonClass(generateAdapter = true)
data class MonTicketModel(
    @Json(name = "month_ticket_number") val monthTicketNumber: Int = 0
)
