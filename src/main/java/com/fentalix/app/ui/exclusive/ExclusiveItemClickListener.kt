/*
 * Routes clicks from the exclusive list's Epoxy items to a screen, chosen by an integer type code.
 * Each branch first checks that the payload has the shape it expects and does nothing if it
 * doesn't; codes other than 0, 1, 7, 8, 9 and 10 are ignored. Codes 0, 7, 9 and 10 send a link to
 * DeepLinkRouter and fall back to LoginActivity when the router returns false. Code 1 opens book
 * detail and code 8 opens a tag list; codes 1, 7 and 10 also send analytics events.
 */
package com.fentalix.app.ui.exclusive

import android.content.Intent
import androidx.core.os.bundleOf
import app.model2.Book
import app.model2.BookDetailTopBook
import app.model2.BookDetailViewPagerInfo
import app.model2.StoreRecommend
import app.model2.StoreRecommendBanner
import app.navigation.DeepLinkRouter
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.bookdetail.WeakListenerRegistry
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.ui.login.LoginActivity
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics

class ExclusiveItemClickListener(private val fragment : ExclusiveFragment) : EpoxyOnItemClickListener {
    override fun onClick(type: Int, data: Any?, posId: String?, bookInfo: ItemSensorData?) {
        if (type == 0) {
            if (data is String)  {
                // When the router returns false, the same link goes to LoginActivity as login_uri,
                // together with the fragment's source page.
                val openSuccess = DeepLinkRouter().openWithSource(fragment.requireContext(), data,fragment.sourcePage())
                if (!openSuccess) {
                    val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                    intent.putExtra("source_page", fragment.sourcePage())
                    intent.putExtra("login_uri", data)
                    fragment.startActivity(intent)
                }
            }
        } else if (type == 1) {
            // The payload is a Pair whose first element is the book id and must be a String; the
            // second element decides the recommend id and the top books.
            if (data is Pair<*, *>) {
                val bookId = data.first as String
                // A String second element is used as it is and a StoreRecommend gives its posId as
                // text; anything else gives "0". For example, a StoreRecommend with posId 12 gives
                // "12", which is registered under "12" and passed on as 12.
                val recommendId = if (data.second is String) {
                    data.second as String
                } else if (data.second is StoreRecommend){
                    val storeRecommend = (data.second as StoreRecommend)
                    storeRecommend.posId.toString()
                }else  {
                    "0"
                }
                // Top books are filled only from a StoreRecommend; otherwise the pager info
                // carries an empty list.
                val topBooks = ArrayList<Book>()
                if (data.second is StoreRecommend){
                    topBooks.addAll((data.second as StoreRecommend).books)
                }
                val bookDetailTopBooks = topBooks.map {
                    // The cover is stored as an empty string when either cover or its vert is
                    // null.
                    BookDetailTopBook(vert = it.cover?.vert ?: "", id = it.id, bookName = it.name, totalPv = it.totalPv)
                }.toMutableList()
                // The pager info is registered under recommendId before the detail screen starts,
                // and the same id is passed to it as an Int.
                WeakListenerRegistry.register(recommendId, BookDetailViewPagerInfo(bookId = bookId, topBooks = bookDetailTopBooks)
                )

                BookDetailActivity.start(fragment.requireContext(), bookId, fragment.sourcePage(), recommendId.toInt())
                // The tracked recommend id comes from bookInfo, not from the one derived above,
                // and missing indexes are sent as 0.
                SensorsAnalytics.trackBookClick(
                    bookInfo?.indexInGroup ?: 0,
                    bookInfo?.indexInPage ?: 0,
                    bookInfo?.recommendId,
                    fragment.sourcePage(),
                    bookId
                )
            }
        } else if (type == 7) {
            if (data is StoreRecommendBanner) {
                val openSuccess = DeepLinkRouter().openWithSource(fragment.requireContext(), data.appLink,fragment.sourcePage())
                // The banner click is tracked before the open result is checked, so it is recorded
                // whether or not the link opened.
                SensorsAnalytics.trackBannerClick(data.id,data.popPosition,data.eventId,data.groupId)

                if (!openSuccess) {
                    val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                    intent.putExtra("source_page", fragment.sourcePage())
                    intent.putExtra("login_uri", data.appLink)
                    fragment.startActivity(intent)
                }
            }
        } else if (type == 8) {
            if (data is Pair<*, *>) {
                // Both elements of the Pair must be Strings and are passed to TagBookListActivity
                // unchanged.
                TagBookListActivity.start(fragment.requireContext(), data.first as String, data.second as String)
            }
        } else if (type == 9) {
            if (data is String) {
                val openSuccess = DeepLinkRouter().openWithSource(fragment.requireContext(), data,fragment.sourcePage())
                if (!openSuccess) {
                    val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                    intent.putExtra("source_page", fragment.sourcePage())
                    intent.putExtra("login_uri", data)
                    fragment.startActivity(intent)
                }
            }
        } else if (type == 10) {
            // The payload is a Pair of link and channel name, and each half is handled on its own.
            // A non-String link skips navigation but still allows the name event, and the reverse
            // also holds.
            if (data is Pair<*, *>) {
                val link = data.first
                if (link is String) {
                   val openSuccess = DeepLinkRouter().openWithSource(fragment.requireContext(), link,fragment.sourcePage())
                    if (!openSuccess) {
                        val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
                        intent.putExtra("source_page", fragment.sourcePage())
                        intent.putExtra("login_uri", link)
                        fragment.startActivity(intent)
                    }
                }
                val name = data.second
                if (name is String) {
                    // The same channel name is logged to two analytics sinks under
                    // home_channel_click.
                    AnalyticsConfig.mFbLogger.logEvent("home_channel_click", bundleOf("name" to (name)))
                    AnalyticsConfig.mAnalytics.home_channel_click(name)
                }

            }
        }
    }
}
