/*
 * Lists one method per analytics event, each with an empty default body. A platform implementation
 * overrides only the events it records, and any caller can report an event without checking what
 * the platform supports. Parameters carry free-form strings, flags, or a purchase amount with its
 * currency.
 */
package group.deny.platform_api

/**
 * The events that the app reports to its platform's analytics (Firebase in the Google build, HMS
 * in the Huawei one). Each is named as the event it sends; a platform that records nothing keeps
 * the empty defaults.
 */
@Suppress("FunctionName")
interface AnalyticsClient {
    fun add_to_wishlist() {}
    fun add_to_wishlist_from_detail() {}
    fun add_to_wishlist_from_reader() {}
    fun add_to_wishlist_from_list() {}
    fun balance_click(type: String) {}
    fun banner_click(position: String) {}
    fun channel_list_click() {}
    fun channel_list_tag_click() {}
    fun channel_ranking_more() {}
    fun channel_recommend_more() {}
    fun comment_like() {}
    fun comment_new() {}
    fun detail_author_click() {}
    fun detail_catalog_click() {}
    fun detail_comment_more() {}
    fun detail_read() {}
    fun detail_report_click(position: String) {}
    fun detail_topfuns_click() {}
    fun detail_writer_book_click() {}
    fun detail_writer_click() {}
    fun earn_reward_click() {}
    fun featured_notification_click() {}
    fun featured_ranking_view() {}
    fun genres_book_click() {}
    fun genres_click() {}
    fun help_center_click() {}
    fun home_channel_click(name: String) {}
    fun home_guess_click() {}
    fun home_guess_tag_click() {}
    fun home_ranking_more() {}
    fun home_recommend_more() {}
    fun lib_move_book(toNew: Boolean) {}
    /**
     * The amount comes as a Long and the currency as a string; nothing here fixes the amount's
     * unit.
     */
    fun purchase(purchaseAmount: Long, currency: String) {}
    fun lib_book_long_click(dir: Boolean) {}
    fun lib_delete_book() {}
    fun lib_dia_menu_catalog() {}
    fun lib_dia_menu_delete() {}
    fun lib_dia_menu_detail() {}
    fun lib_dia_menu_move_in() {}
    fun lib_dia_menu_move_out() {}
    fun lib_dia_menu_read() {}
    fun lib_drag_sort() {}
    fun lib_edit_click() {}
    fun lib_history_click() {}
    fun lib_update_collection_name() {}
    fun level_up() {}
    fun mine_login_skip() {}
    fun mine_notification_click() {}
    fun mine_profile_click() {}
    fun mine_rating_click() {}
    fun profile_update_avatar() {}
    fun login() {}
    fun ranking_click(position: String) {}
    fun reading_pref_click() {}
    fun recommend_book_click(position: String) {}
    /**
     * The overloads with and without a position are separate methods, so an implementation must
     * override each one it wants recorded.
     */
    fun recommend_book_click() {}
    fun share(position: String) {}
    fun search() {}
    fun search_featured() {}
    fun send_gift_click(position: String) {}
    fun settings_click() {}
    fun tag_book_click() {}
    fun tags_click() {}
    /**
     * Same overload pairing as recommend_book_click: overriding one of the pair leaves the other
     * empty.
     */
    fun tags_click(position: String) {}
    fun view_pay() {}
}
