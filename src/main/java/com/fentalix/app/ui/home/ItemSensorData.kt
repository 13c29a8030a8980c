package com.fentalix.app.ui.home

/**
 * Data class representing the sensor data of an item in a group.
 *
 * @property bookId The ID of the book associated with this sensor data.
 * @property indexInGroup The index of the item within the group.
 * @property indexInPage The index of the item within the page.
 * @property recommendIndex An optional index for recommendations, null if not applicable.
 * @property recommendId An optional identifier for recommendations, null if not applicable.
 * @property rankingType An optional type of ranking, null if not applicable.
 * @property rankId An optional identifier for the ranking, null if not applicable.
 * @property rankingScope An optional scope of the ranking, null if not applicable.
 */
data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null
)
