/*
 * Immutable daily reward entry with reward text, premiumName, a description and a hasReceived
 * flag.
 */
package app.model2

data class VipDailyRewards(
    val reward: String,
    val premiumName: String,
    val hasReceived: Boolean,
    val desc: String
)
