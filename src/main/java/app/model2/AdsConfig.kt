/*
 * Holds a list of ad config items together with an update timestamp.
 */
package app.model2

data class AdsConfig(
    val updateTime: Long,
    val ads: List<AdConfigItem>,
)
