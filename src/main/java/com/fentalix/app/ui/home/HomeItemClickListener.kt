/*
 * Routes a click on a home list item, given as an integer type code and an untyped payload, to a
 * deep link, a book detail screen, a tag book list or a login screen, and records analytics for
 * it. Each branch checks the payload's runtime type first, so a payload of the wrong kind skips
 * navigation, though some branches still log analytics. Navigation goes through a new
 * DeepLinkRouter per click with the source "home"; where the router's boolean result is checked,
 * false opens LoginActivity with the same source. Screens start from the fragment's required
 * context, so clicks must arrive while it is attached.
 */
package com.fentalix.app.ui.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.bookdetail.WeakListenerRegistry
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.login.LoginActivity
import com.elritix.domain.model.ActOperation
import app.model2.Book
import app.model2.BookDetailTopBook
import app.model2.BookDetailViewPagerInfo
import app.model2.StoreRecommend
import app.model2.StoreRecommendBanner
import app.model2.Topic
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import app.navigation.DeepLinkRouter

/**
 * Handles clicks on the items of the home list; [type] tells which kind of item was clicked.
 */
class HomeItemClickListener(val fragment: HomeFragment) : EpoxyOnItemClickListener {

    override fun onClick(type: Int, data: Any?, id: String?, sensorData: ItemSensorData?) {
        // Type codes with no branch, such as 2, 3 and 4, fall into the empty else and do nothing.
        when (type) {
            0 -> {
                if (data is String) {
                    // The click is tracked before the result is checked, so it is recorded even
                    // when the link fails and the login screen opens instead.
                    val success = DeepLinkRouter().openWithSource(fragment.requireContext(), data, "home")
                    SensorsAnalytics.track(data, "click", "link", "home", null)
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            1 -> {
                if (data is Pair<*, *>) {
                    // The pair's first element is the book id; the second decides the recommend id
                    // and which books are passed on as top books.
                    val bookId = data.first as String
                    val books = ArrayList<Book>()
                    val recommendId: String
                    if (data.second is String) {
                        recommendId = data.second as String
                    } else if (data.second is StoreRecommend) {
                        // For example, a StoreRecommend with posId 12 and three books gives
                        // recommendId "12" and three top-book entries.
                        val recommend = data.second as StoreRecommend
                        recommendId = recommend.posId.toString()
                        books.addAll(recommend.books)
                    } else {
                        // Any other second element, null included, gives recommend id "0" and an
                        // empty book list.
                        recommendId = "0"
                    }
                    // A book without a cover gets an empty vert string rather than null.
                    val topBooks = books.map { book ->
                        BookDetailTopBook(
                            vert = book.cover?.vert ?: "",
                            id = book.id,
                            bookName = book.name,
                            totalPv = book.totalPv
                        )
                    }
                    // The pager info is registered under the recommend id before the detail screen
                    // is started with that same id as an integer.
                    WeakListenerRegistry.register(recommendId, BookDetailViewPagerInfo(bookId = bookId, topBooks = topBooks.toMutableList()))
                    BookDetailActivity.start(fragment.requireContext(), bookId, "home", recommendId.toInt())
                    SensorsAnalytics.trackBookClick(
                        sensorData?.indexInGroup ?: 0,
                        sensorData?.indexInPage ?: 0,
                        sensorData?.recommendId,
                        "home",
                        bookId
                    )
                }
                // This depends only on id, so it also runs when the payload is not a Pair.
                if (id != null) {
                    SensorsAnalytics.track(id, "click", "book", "home", null)
                }
            }
            5 -> {
                if (data is ActOperation) {
                    val success = DeepLinkRouter().openWithSource(fragment.requireContext(), data.url, "home")
                    // This event carries the act's id and the fixed position "21", and is logged
                    // only when the router opened the link.
                    if (success) {
                        val eventId = data.id.toString()
                        AnalyticsConfig.mFbLogger.logEvent(
                            "event_banner_click",
                            bundleOf("position" to "21", "event_id" to eventId)
                        )
                    }
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                    // These two banner events are logged whether or not the link opened.
                    AnalyticsConfig.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_text"))
                    AnalyticsConfig.mAnalytics.banner_click("home_text")
                }
            }
            // Topic and StoreRecommendBanner payloads are each handled by their own check.
            6 -> {
                if (data is Topic) {
                    val success = DeepLinkRouter().openWithSource(fragment.requireContext(), data.link, "home")
                    // A Topic is tracked with empty strings in the last two fields, which a
                    // StoreRecommendBanner fills with its event and group ids.
                    SensorsAnalytics.trackBannerClick(data.id, data.name, "", "")
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
                if (data is StoreRecommendBanner) {
                    val success = DeepLinkRouter().openWithSource(fragment.requireContext(), data.appLink, "home")
                    AnalyticsConfig.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                    AnalyticsConfig.mAnalytics.banner_click("home_recommend")
                    SensorsAnalytics.trackBannerClick(data.id, data.popPosition, data.eventId, data.groupId)
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            // Handles a StoreRecommendBanner the same way as the matching check under type 6.
            7 -> {
                if (data is StoreRecommendBanner) {
                    val success = DeepLinkRouter().openWithSource(fragment.requireContext(), data.appLink, "home")
                    AnalyticsConfig.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                    AnalyticsConfig.mAnalytics.banner_click("home_recommend")
                    SensorsAnalytics.trackBannerClick(data.id, data.popPosition, data.eventId, data.groupId)
                    if (!success) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", "home")
                        fragment.startActivity(intent)
                    }
                }
            }
            8 -> {
                if (data != null) {
                    if (data is Pair<*, *>) {
                        TagBookListActivity.start(
                            fragment.requireContext(),
                            data.first as String,
                            data.second as String
                        )
                    }
                    // Logged for any non-null payload, even one that is not a Pair and opened
                    // nothing.
                    AnalyticsConfig.mFbLogger.logEvent("home_guess_tag_click")
                    AnalyticsConfig.mAnalytics.home_guess_tag_click()
                }
            }
            9 -> {
                if (data is String) {
                    // The router's result is ignored here, so a failed link does not fall back to
                    // the login screen.
                    DeepLinkRouter().openWithSource(fragment.requireContext(), data, "home")
                }
                // Logged for every type 9 click, including one whose payload is not a String.
                AnalyticsConfig.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                AnalyticsConfig.mAnalytics.tags_click("home")
            }
            10 -> {
                if (data is Pair<*, *>) {
                    // Link and name are checked on their own: a String link with a non-String name
                    // still opens the link but logs nothing.
                    val link = data.first
                    if (link is String) {
                        DeepLinkRouter().openWithSource(fragment.requireContext(), link, "home")
                    }
                    val name = data.second
                    if (name is String) {
                        AnalyticsConfig.mFbLogger.logEvent("home_channel_click", bundleOf("name" to name))
                        AnalyticsConfig.mAnalytics.home_channel_click(name)
                    }
                }
            }
            else -> {
            }
        }
    }
}
