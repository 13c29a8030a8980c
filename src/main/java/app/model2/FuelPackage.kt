/*
 * Describes a package by expiry, description, daily receive amount and text status.
 */
package app.model2

data class FuelPackage(
    val expired: Int,
    val desc: String,
    val dailyReceive: Int,
    val status: String
)
