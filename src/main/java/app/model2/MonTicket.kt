package app.model2

/**
 * Holds a single count: the number of monthly tickets added.
 */
data class MonTicket(
    val monthTicketNumber: Int //增加 月票数
)
