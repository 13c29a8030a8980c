/*
 * Declares one callback for taps on list items. Only the item kind is required; the payload, the
 * extra id and the tracking data all default to null.
 */
package com.fentalix.app.ui.home.model_helpers

import com.fentalix.app.ui.home.ItemSensorData

/**
 * Click callback of the items in an Epoxy list: [type] tells the kind of item, [data] carries what
 * it shows (a book, a link ...), [id] an extra id and [sensorData] the item's place for tracking.
 */
interface EpoxyOnItemClickListener {
    fun onClick(type: Int, data: Any? = null, id: String? = null, sensorData: ItemSensorData? = null)
}
