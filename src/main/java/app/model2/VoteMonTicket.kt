/*
 * Keeps bookMonthTicket as a String while userMonthTicket is an Int.
 */
package app.model2

data class VoteMonTicket(
    val bookMonthTicket: String,
    val userMonthTicket: Int
)
