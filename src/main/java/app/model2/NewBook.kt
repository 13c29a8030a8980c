/*
 * Holds the new-book flag and limit time, with vote and reward counts kept both as Ints and as
 * fuzzy Strings.
 */
package app.model2

data class NewBook(
    val isNewBook: Boolean,
    val newBookLimitTime: Long,
    val voteNumber: Int,
    val fuzzyVoteNumber: String,
    val rewardNum: Int,
    val fuzzyRewardNum: String,
    val bookMonthTicket: String
)
