/*
 * Holds an ad placement's settings; every property defaults to an empty string or zero, so a
 * no-argument instance is valid.
 */
package app.model2

/**
 * Only state and timer are mutable, and changing them changes equals and hashCode.
 */
data class AdConfig(
    val id: String = "",
    val platform: String = "",
    val page: String = "",
    val pageTitle: String = "",
    val desc: String = "",
    val reward: Int = 0,
    val showNum: Int = 0,
    val interval: Int = 0,
    val lastShowTime: Long = 0,
    val totalNum: Int = 0,
    val versionId: Int = 0,
    val pageId: Int = 0,
    var state: Int = 0,
    var timer: Long = 0,
    val type: Int = 0,
    val showBookNum: Int = 0,
    val bookId: Int = 0,
    val dedicatedPremium: Int = 0,
    val advertisType: Int = 0,
    val nextAdIntervalTime: Int = 0,
    val loopUnit: String = "",
    val loopNum: Int = 0,
)
