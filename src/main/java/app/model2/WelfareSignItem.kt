/*
 * Holds one sign-in day's status, date, icon and premium values.
 */
package app.model2

/**
 * Nothing here computes finalPremium from premium; both are supplied.
 */
data class WelfareSignItem(
    val signedDay: Int,
    val premium: Int,
    val finalPremium: Int,
    val status: String,
    val iconUrl: String,
    val inActivity: Boolean,
    val date: String

)
