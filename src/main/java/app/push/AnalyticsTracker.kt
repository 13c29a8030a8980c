package app.push

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import group.deny.platform_api.AnalyticsClient
import java.math.BigDecimal

/**
 * The application context is used so that the analytics instance does not hold a reference to an
 * activity or other short-lived context.
 */
class AnalyticsTracker(context: Context) : AnalyticsClient {
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    override fun add_to_wishlist() {
        analytics.a(null, "add_to_wishlist")
    }

    /**
     * The detail variant attaches position "detail". The reader and list variants send the same
     * event name without parameters, so they cannot be told apart.
     */
    override fun add_to_wishlist_from_detail() {
        analytics.a(bundleOf(Pair("position", "detail")), "add_to_wishlist")

    }

    override fun add_to_wishlist_from_reader() {
        analytics.a(null, "add_to_wishlist")
    }

    override fun add_to_wishlist_from_list() {
        analytics.a(null, "add_to_wishlist")
    }

    override fun balance_click(type: String) {
        analytics.a(bundleOf(Pair("type", type)), "balance_click")
    }

    override fun banner_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "banner_click")
    }

    override fun channel_list_click() {
        analytics.a(null, "channel_list_click")

    }

    override fun channel_list_tag_click() {
        analytics.a(null, "channel_list_tag_click")

    }

    override fun channel_ranking_more() {
        analytics.a(null, "channel_ranking_more")

    }

    override fun channel_recommend_more() {
        analytics.a(null, "channel_recommend_more")

    }

    override fun comment_like() {
        analytics.a(bundleOf(Pair("position", "detail")), "comment_like")
    }

    override fun comment_new() {
        analytics.a(bundleOf(Pair("position", "detail")), "comment_new")
    }

    override fun detail_author_click() {
        analytics.a(null, "detail_author_click")

    }

    override fun detail_catalog_click() {
        analytics.a(null, "detail_catalog_click")

    }

    override fun detail_comment_more() {
        analytics.a(null, "detail_comment_more")

    }

    override fun detail_read() {
        analytics.a(null, "detail_read")

    }

    override fun detail_report_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "detail_report_click")
    }

    override fun detail_topfuns_click() {
        analytics.a(null, "detail_topfuns_click")

    }

    override fun detail_writer_book_click() {
        analytics.a(null, "detail_writer_book_click")
    }

    override fun detail_writer_click() {
        analytics.a(null, "detail_writer_click")
    }

    override fun earn_reward_click() {
        // The position value includes a leading space, " menu", and dashboards must match it
        // exactly.
        analytics.a(bundleOf(Pair("position", " menu")), "earn_reward_click")
    }

    override fun featured_notification_click() {
        analytics.a(bundleOf(Pair("position", "featured")), "featured_notification_click")
    }

    override fun featured_ranking_view() {
        analytics.a(null, "featured_ranking_view")
    }

    override fun genres_book_click() {
        analytics.a(null, "genres_book_click")
    }

    override fun genres_click() {
        analytics.a(null, "genres_click")
    }

    override fun help_center_click() {
        analytics.a(null, "help_center_click")
    }

    override fun home_channel_click(name: String) {
        analytics.a(bundleOf(Pair("name", name)), "home_channel_click")
    }

    override fun home_guess_click() {
        analytics.a(null, "home_guess_click")
    }

    override fun home_guess_tag_click() {
        analytics.a(null, "home_guess_tag_click")

    }

    override fun home_ranking_more() {
        analytics.a(null, "home_ranking_more")
    }

    override fun home_recommend_more() {
        analytics.a(null, "home_recommend_more")
    }

    override fun lib_move_book(toNew: Boolean) {
        val target = if (toNew) "new" else "exist"
        analytics.a(bundleOf(Pair("target", target)),
                "lib_move_book")
    }

    /**
     * purchaseAmount is in millionths of the currency unit. For example, 4990000 becomes 4.99000
     * with scale 5 and rounding mode 4 (HALF_UP).
     */
    override fun purchase(purchaseAmount: Long, currency: String) {
        // The division runs in Double before BigDecimal, so amounts whose value cannot be
        // represented exactly carry binary error into the scaled result.
        val decimal = BigDecimal(purchaseAmount / 1E06).setScale(5, 4)
        val bundle = Bundle().apply {
            putDouble("value", decimal.toDouble())
            putString("currency", currency)
        }
        analytics.a(bundle, "purchase")
    }

    override fun lib_book_long_click(dir: Boolean) {
        // dir is stored as a boolean bundle value, not a string.
        analytics.a(bundleOf(Pair("dir", dir)),
                "lib_book_long_click")
    }

    override fun lib_delete_book() {
        analytics.a(null, "lib_delete_book")

    }

    override fun lib_dia_menu_catalog() {
        analytics.a(null, "lib_dia_menu_catalog")

    }

    override fun lib_dia_menu_delete() {
        analytics.a(null, "lib_dia_menu_delete")

    }

    override fun lib_dia_menu_detail() {
        analytics.a(null, "lib_dia_menu_detail")

    }

    override fun lib_dia_menu_move_in() {
        analytics.a(null, "lib_dia_menu_move_in")

    }

    override fun lib_dia_menu_move_out() {
        analytics.a(null, "lib_dia_menu_move_out")

    }

    override fun lib_dia_menu_read() {
        analytics.a(null, "lib_dia_menu_read")

    }

    override fun lib_drag_sort() {
        analytics.a(null, "lib_drag_sort")

    }

    override fun lib_edit_click() {
        analytics.a(null, "lib_edit_click")
    }

    override fun lib_history_click() {
        analytics.a(null, "lib_history_click")
    }

    override fun lib_update_collection_name() {
        analytics.a(null, "lib_update_collection_name")

    }

    override fun level_up() {
        analytics.a(null, "level_up")

    }

    override fun mine_login_skip() {
        analytics.a(null, "mine_login_skip")

    }

    override fun mine_notification_click() {
        analytics.a(null, "mine_notification_click")
    }

    override fun mine_profile_click() {
        analytics.a(null, "mine_profile_click")
    }

    override fun mine_rating_click() {
        analytics.a(null, "mine_rating_click")
    }

    override fun profile_update_avatar() {
        analytics.a(null, "profile_update_avatar")

    }

    override fun login() {
        analytics.a(null, "login")
    }

    override fun ranking_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "ranking_click")
    }

    override fun reading_pref_click() {
        analytics.a(null, "reading_pref_click")
    }

    override fun recommend_book_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "recommend_book_click")
    }

    override fun recommend_book_click() {
        analytics.a(bundleOf(Pair("position", "detail")), "recommend_book_click")
    }

    override fun share(position: String) {
        // An empty position sends the share event without parameters instead of an empty position
        // value.
        val bundle = if (position.isNotEmpty()) bundleOf(Pair("position", position)) else null
        analytics.a(bundle, "share")
    }

    override fun search() {
        analytics.a(null, "search")
    }

    override fun search_featured() {
        // This is logged under the "search" event name with position "featured", not as a separate
        // event.
        analytics.a(bundleOf(Pair("position", "featured")), "search")
    }

    override fun send_gift_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "send_gift_click")
    }

    override fun settings_click() {
        analytics.a(null, "settings_click")

    }

    override fun tag_book_click() {
        analytics.a(null, "tag_book_click")

    }

    /**
     * The no-argument overload defaults position to "detail", matching comment_like and
     * recommend_book_click.
     */
    override fun tags_click() {
        analytics.a(bundleOf(Pair("position", "detail")), "tags_click")
    }

    override fun tags_click(position: String) {
        analytics.a(bundleOf(Pair("position", position)), "tags_click")
    }

    override fun view_pay() {
        analytics.a(bundleOf(Pair("position", "mine")), "view_pay")
    }
}
