/*
 * Forwards each AnalyticsClient call to one FirebaseAnalytics instance as a named event, and
 * attaches a parameter bundle where the call has a position, name, type, target or amount to
 * report. No state is kept besides the Firebase instance, so the methods can be called in any
 * order. Several methods share one event name and differ only in their parameters, such as the
 * four wishlist calls and the two search calls.
 */
package app.push

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.platform_api.AnalyticsClient
import java.math.BigDecimal

class AnalyticsTracker(context: Context) : AnalyticsClient {
    /**
     * Obtained from the application context, so the tracker keeps no reference to the context it
     * was built with; every method logs through this one instance.
     */
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    /**
     * A null bundle logs the event with no parameters; the reader and list variants below send
     * this same parameterless event, so reports group them together with this call.
     */
    override fun add_to_wishlist() {
        analytics.logEvent("add_to_wishlist", null)
    }

    /**
     * Same event name as add_to_wishlist, told apart only by the fixed position "detail".
     */
    override fun add_to_wishlist_from_detail() {
        analytics.logEvent("add_to_wishlist", bundleOf(Pair("position", "detail")))

    }

    override fun add_to_wishlist_from_reader() {
        analytics.logEvent("add_to_wishlist", null)
    }

    override fun add_to_wishlist_from_list() {
        analytics.logEvent("add_to_wishlist", null)
    }

    /**
     * The caller's type string is passed through unchanged; unlike share, an empty value is still
     * sent as a parameter.
     */
    override fun balance_click(type: String) {
        analytics.logEvent("balance_click", bundleOf(Pair("type", type)))
    }

    override fun banner_click(position: String) {
        analytics.logEvent("banner_click", bundleOf(Pair("position", position)))
    }

    override fun channel_list_click() {
        analytics.logEvent("channel_list_click", null)

    }

    override fun channel_list_tag_click() {
        analytics.logEvent("channel_list_tag_click", null)

    }

    override fun channel_ranking_more() {
        analytics.logEvent("channel_ranking_more", null)

    }

    override fun channel_recommend_more() {
        analytics.logEvent("channel_recommend_more", null)

    }

    /**
     * comment_like and comment_new both carry the fixed position "detail".
     */
    override fun comment_like() {
        analytics.logEvent("comment_like", bundleOf(Pair("position", "detail")))
    }

    override fun comment_new() {
        analytics.logEvent("comment_new", bundleOf(Pair("position", "detail")))
    }

    override fun detail_author_click() {
        analytics.logEvent("detail_author_click", null)

    }

    override fun detail_catalog_click() {
        analytics.logEvent("detail_catalog_click", null)

    }

    override fun detail_comment_more() {
        analytics.logEvent("detail_comment_more", null)

    }

    override fun detail_read() {
        analytics.logEvent("detail_read", null)

    }

    override fun detail_report_click(position: String) {
        analytics.logEvent("detail_report_click", bundleOf(Pair("position", position)))
    }

    override fun detail_topfuns_click() {
        analytics.logEvent("detail_topfuns_click", null)

    }

    override fun detail_writer_book_click() {
        analytics.logEvent("detail_writer_book_click", null)
    }

    override fun detail_writer_click() {
        analytics.logEvent("detail_writer_click", null)
    }

    override fun earn_reward_click() {
        analytics.logEvent("earn_reward_click", bundleOf(Pair("position", " menu")))
    }

    override fun featured_notification_click() {
        analytics.logEvent("featured_notification_click", bundleOf(Pair("position", "featured")))
    }

    override fun featured_ranking_view() {
        analytics.logEvent("featured_ranking_view", null)
    }

    override fun genres_book_click() {
        analytics.logEvent("genres_book_click", null)
    }

    override fun genres_click() {
        analytics.logEvent("genres_click", null)
    }

    override fun help_center_click() {
        analytics.logEvent("help_center_click", null)
    }

    /**
     * The channel is sent under the key "name", not "position" like the other click events.
     */
    override fun home_channel_click(name: String) {
        analytics.logEvent("home_channel_click", bundleOf(Pair("name", name)))
    }

    override fun home_guess_click() {
        analytics.logEvent("home_guess_click", null)
    }

    override fun home_guess_tag_click() {
        analytics.logEvent("home_guess_tag_click", null)

    }

    override fun home_ranking_more() {
        analytics.logEvent("home_ranking_more", null)
    }

    override fun home_recommend_more() {
        analytics.logEvent("home_recommend_more", null)
    }

    /**
     * The Boolean is turned into a label, so true is reported as target "new" and false as
     * "exist".
     */
    override fun lib_move_book(toNew: Boolean) {
        val target = if (toNew) "new" else "exist"
        analytics.logEvent("lib_move_book", bundleOf(Pair("target", target)))
    }

    /**
     * The amount is divided by one million as a Double, rounded to five decimals and sent as the
     * Double "value", with the currency passed through.
     */
    override fun purchase(purchaseAmount: Long, currency: String) {
        // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: 1234567 becomes 1.234567 and rounds to
        // 1.23457, while 4990000 gives 4.99.
        val decimal = BigDecimal(purchaseAmount / 1E06).setScale(5, 4)
        val bundle = Bundle().apply {
            putDouble("value", decimal.toDouble())
            putString("currency", currency)
        }
        analytics.logEvent("purchase", bundle)
    }

    /**
     * bundleOf stores the Boolean as a Boolean parameter "dir" rather than turning it into text as
     * lib_move_book does.
     */
    override fun lib_book_long_click(dir: Boolean) {
        analytics.logEvent("lib_book_long_click", bundleOf(Pair("dir", dir)))
    }

    override fun lib_delete_book() {
        analytics.logEvent("lib_delete_book", null)

    }

    override fun lib_dia_menu_catalog() {
        analytics.logEvent("lib_dia_menu_catalog", null)

    }

    override fun lib_dia_menu_delete() {
        analytics.logEvent("lib_dia_menu_delete", null)

    }

    override fun lib_dia_menu_detail() {
        analytics.logEvent("lib_dia_menu_detail", null)

    }

    override fun lib_dia_menu_move_in() {
        analytics.logEvent("lib_dia_menu_move_in", null)

    }

    override fun lib_dia_menu_move_out() {
        analytics.logEvent("lib_dia_menu_move_out", null)

    }

    override fun lib_dia_menu_read() {
        analytics.logEvent("lib_dia_menu_read", null)

    }

    override fun lib_drag_sort() {
        analytics.logEvent("lib_drag_sort", null)

    }

    override fun lib_edit_click() {
        analytics.logEvent("lib_edit_click", null)
    }

    override fun lib_history_click() {
        analytics.logEvent("lib_history_click", null)
    }

    override fun lib_update_collection_name() {
        analytics.logEvent("lib_update_collection_name", null)

    }

    override fun level_up() {
        analytics.logEvent("level_up", null)

    }

    override fun mine_login_skip() {
        analytics.logEvent("mine_login_skip", null)

    }

    override fun mine_notification_click() {
        analytics.logEvent("mine_notification_click", null)
    }

    override fun mine_profile_click() {
        analytics.logEvent("mine_profile_click", null)
    }

    override fun mine_rating_click() {
        analytics.logEvent("mine_rating_click", null)
    }

    override fun profile_update_avatar() {
        analytics.logEvent("profile_update_avatar", null)

    }

    override fun login() {
        analytics.logEvent("login", null)
    }

    override fun ranking_click(position: String) {
        analytics.logEvent("ranking_click", bundleOf(Pair("position", position)))
    }

    override fun reading_pref_click() {
        analytics.logEvent("reading_pref_click", null)
    }

    override fun recommend_book_click(position: String) {
        analytics.logEvent("recommend_book_click", bundleOf(Pair("position", position)))
    }

    /**
     * This parameterless overload reports the fixed position "detail"; the overload above takes
     * the position from the caller.
     */
    override fun recommend_book_click() {
        analytics.logEvent("recommend_book_click", bundleOf(Pair("position", "detail")))
    }

    /**
     * An empty position sends the event without parameters instead of with an empty "position";
     * any other string is passed as given.
     */
    override fun share(position: String) {
        val bundle = if (position.isNotEmpty()) bundleOf(Pair("position", position)) else null
        analytics.logEvent("share", bundle)
    }

    override fun search() {
        analytics.logEvent("search", null)
    }

    /**
     * Reuses the "search" event name with position "featured", so it counts as a search and is
     * separated from search() only by that parameter.
     */
    override fun search_featured() {
        analytics.logEvent("search", bundleOf(Pair("position", "featured")))
    }

    override fun send_gift_click(position: String) {
        analytics.logEvent("send_gift_click", bundleOf(Pair("position", position)))
    }

    override fun settings_click() {
        analytics.logEvent("settings_click", null)

    }

    override fun tag_book_click() {
        analytics.logEvent("tag_book_click", null)

    }

    /**
     * Defaults to position "detail", the same as calling the overload below with that string.
     */
    override fun tags_click() {
        analytics.logEvent("tags_click", bundleOf(Pair("position", "detail")))
    }

    override fun tags_click(position: String) {
        analytics.logEvent("tags_click", bundleOf(Pair("position", position)))
    }

    /**
     * Always reports position "mine"; callers cannot pass another position.
     */
    override fun view_pay() {
        analytics.logEvent("view_pay", bundleOf(Pair("position", "mine")))
    }
}
