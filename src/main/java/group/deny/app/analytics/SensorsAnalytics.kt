/*
 * Turns each call into one Sensors Data event. The public trackers only name the event and pair
 * each argument with its key, and send builds the JSON and passes it to the SDK. Most arguments
 * are Any?, so callers pass numbers or strings as they have them, and JSONObject keeps each value
 * in that type.
 */
package group.deny.app.analytics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Events for Sensors Data. Each tracker sends one event whose properties are its arguments, as
 * the caller has them; [action] is "1" for a view and "2" for a click.
 */
object SensorsAnalytics {
    /** The Sensors Data SDK; until it is started, its calls record nothing. */
    @JvmStatic
    val sensorsApi: SensorsDataAPI?
        get() = SensorsDataAPI.sharedInstance()

    @JvmStatic
    fun trackBannerClick(id: Any?, position: Any?, eventId: Any?, groupId: Any?) =
        send("banner_click", "id" to id, "position" to position, "event_id" to eventId, "group_id" to groupId)

    /**
     * The two index arguments are Int, so they are always sent as numbers, unlike the Any?
     * properties.
     */
    @JvmStatic
    fun trackBookClick(indexInGroup: Int, indexInPage: Int, recommendId: Any?, sourcePage: Any?, bookId: Any?) =
        send(
            "book_click", "index_in_group" to indexInGroup, "index_in_page" to indexInPage,
            "recommend_id" to recommendId, "source_page" to sourcePage, "book_id" to bookId
        )

    @JvmStatic
    fun trackDialogClick(id: Any?, action: String, name: Any?, type: Any?, link: Any?) =
        send("dialog_click", "id" to id, "action" to action, "name" to name, "type" to type, "link" to link)

    /**
     * This differs from trackDialogClick in its event name, and it sends source, title and
     * tracking_id where that one sends name, type and link.
     */
    @JvmStatic
    fun trackDialogAction(id: Any?, action: String, source: Any?, title: Any?, trackingId: Any?) =
        send(
            "event_dialog_click", "id" to id, "action" to action, "source" to source, "title" to title,
            "tracking_id" to trackingId
        )

    @JvmStatic
    fun trackExitDialogClick(bookId: Any?, source: Any?, chapterId: Any?, button: Any?) =
        send("exit_dialog_click", "book_id" to bookId, "source" to source, "chapter_id" to chapterId, "button" to button)

    @JvmStatic
    fun trackPopupClick(id: Any?, action: String, page: Any?, position: Any?, source: Any?) =
        send("popup_click", "id" to id, "action" to action, "page" to page, "position" to position, "source" to source)

    /** A search result was clicked. */
    @JvmStatic
    fun track(id: Any?, action: String, category: Any?, page: Any?, position: Any?) =
        send("search_result_click", "id" to id, "action" to action, "category" to category, "page" to page, "position" to position)

    @JvmStatic
    fun trackProductClick(
        price: Any?,
        rmb: Any?,
        coins: Any?,
        productName: Any?,
        sourceId: Any?,
        fromPage: Any?,
        platform: Any?,
        showSource: Any?,
        showId: Any?,
        skuText: Any?
    ) = send(
        "product_click", "price" to price, "rmb" to rmb, "coins" to coins, "product_name" to productName,
        "source_id" to sourceId, "from_page" to fromPage, "platform" to platform, "show_source" to showSource,
        "show_id" to showId, "sku_text" to skuText
    )

    /**
     * A fresh JSONObject is built for each event, so no properties carry over between calls.
     */
    private fun send(event: String, vararg properties: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in properties) {
            // org.json's put with a null value removes the key. Mapping null to JSONObject.NULL
            // keeps the property in the event, with a null value.
            json.put(key, value ?: JSONObject.NULL)
        }
        // If the getter gives null, the event is dropped without an error.
        sensorsApi?.track(event, json)
    }
}
