/*
 * Holds one ad setting record: display flag, refresh time, adId and numeric type.
 */
package app.model2

data class AdConfigItem(val id: String, val display: Boolean, val refreshTime: Long, val adId: String, val type: Int)
