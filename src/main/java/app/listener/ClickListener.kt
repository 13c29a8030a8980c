/*
 * Routes callbacks from several widget, adapter and network listener interfaces to the screen
 * object held in target, casting it to the concrete type each callback expects. The mode number
 * picks the screen where one interface serves several: menu clicks go to book detail for 1 and to
 * the reader otherwise, and item clicks go to the ranking list for 5 and to search hints
 * otherwise. Each method works directly on the target's adapters, bindings and view models. A
 * listener built with the wrong target or mode throws ClassCastException at its first callback. No
 * state is kept besides the two constructor values.
 */
package app.listener

import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import app.auth.AuthToken
import kotlin.jvm.functions.Function0
import app.binding.LinearListBinding
import app.binding.ReaderBinding
import io.reactivex.functions.Function
import app.model.book.SearchBook
import app.model2.BookDetailTopBook
import app.model2.BookDetailViewPagerInfo
import app.model2.RankingTitle
import app.navigation.DeepLinkRouter
import app.service.OpenChatService
import app.status.OpenChatStatusResult
import app.uri.UriBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.bookdetail.BookDetailFragment
import com.fentalix.app.ui.bookdetail.WeakListenerRegistry
import com.fentalix.app.ui.feedback.user.UserFeedBackFragment
import com.fentalix.app.ui.gift.reward.RewardFragment
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.ranking.more.RankingMoreFragment
import com.fentalix.app.ui.reader.ReaderFragment
import com.fentalix.app.ui.search.hint.SearchHintFragment
import com.fentalix.app.ui.search.result.SearchFilterLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.RxStore
import com.elritix.domain.model.ActOperation
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import kotlinx.coroutines.c0_2
import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout

/**
 * Shared listener; [mode] selects which screen [target] belongs to where one callback serves several screens.
 */
class ClickListener(private val target: Any, private val mode: Int) :
    OpenChatApi.OpenChatStatusHandler,
    Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener, BannerView.OnBannerClickListener,
    BaseQuickAdapter.OnItemClickListener, FlowLayout.OnTagClickListener,
    Function<Any, Any> {

    /**
     * Sends a GET to friendship/v1/status under the service's base URI, with headers built from
     * the token and no query parameters, and parses the reply with the friendship status parser.
     */
    override fun buildRequest(token: AuthToken): OpenChatStatusResult {
        val client = target as OpenChatService
        return client.httpClient.get(
            UriBuilder.build(client.baseUri, "friendship/v1", "status"),
            OpenChatService.buildHeaders(token),
            emptyMap(),
            OpenChatService.friendshipStatusParser
        )
    }

    override fun onBannerClick(t: Any?) {
        val target = target as LibraryFragment
        // The router's boolean result chooses the path: analytics are recorded only when it
        // returns true, and the login screen is opened, tagged with source page "library", only
        // when it returns false.
        val result = DeepLinkRouter().openWithSource(target.requireContext(), (t as ActOperation).url, "library")
        if (result) {
            AnalyticsConfig.mFbLogger.a(
                bundleOf(
                    "position" to "18",
                    "event_id" to t.id.toString(),
                ), "event_banner_click"
            )
            // Every id is sent as text, so numeric ids and positions reach the tracker as strings.
            SensorsAnalytics.trackBannerClick(
                t.id.toString(),
                t.popPosition.toString(),
                t.eventId,
                t.groupId.toString()
            )
        }
        if (!result) {
            val intent = Intent(target.requireContext(), LoginActivity::class.java)
            intent.putExtra("source_page", "library")
            target.startActivity(intent)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Mode 1 hands the item to the book detail screen; any other mode treats the target as the
        // reader.
        when (mode) {
            1 -> BookDetailFragment.onToolbarMenuItemClick(target as BookDetailFragment, item)
            else -> {
                val target = target as ReaderFragment
                // Only the add-to-library item opens the popup, and only while a chapter is loaded
                // and its add prompt is not hidden; any other item skips to tracking.
                if (item.itemId == R.id.reader_addLib) {
                    val viewBinding = target.binding as ReaderBinding
                    if (viewBinding.pageView.currentChapter != null) {
                        if (!viewBinding.pageView.currentChapter.hideAddPrompt) {
                            val textView =
                                target.addLibraryPopup().popupWindow.contentView.findViewById<TextView>(R.id.tv_reader_btnAddLib)
                            // A non-empty shelfEntries list marks the book as already shelved,
                            // which picks both the "added" icon here and the "added" label below.
                            val drawable = ContextCompat.getDrawable(
                                target.requireContext(),
                                if (!viewBinding.pageView.currentChapter.shelfEntries.isEmpty()) R.drawable.ic_read_has_adds else R.drawable.ic_read_add
                            )
                            if (drawable != null) {
                                // setCompoundDrawables draws nothing unless bounds are set, so the
                                // intrinsic minimum size is applied first.
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.minimumWidth,
                                    drawable.minimumHeight
                                )
                                textView.setCompoundDrawables(drawable, null, null, null)
                            }
                            textView.text = if (!viewBinding.pageView.currentChapter.shelfEntries.isEmpty())
                                target.getString(R.string.book_shelf_added)
                            else target.getString(R.string.reader_mask_AddLib)
                            // The night theme switches the popup background and both text colours
                            // to their dark variants; every other theme uses the light ones.
                            target.addLibraryPopup().popupWindow.contentView?.findViewById<View>(R.id.ll_reader_mask)
                                ?.setBackgroundResource(
                                    if (target.readerViewModel().config.theme.isNight()) R.drawable.shape_blurry_night else R.drawable.shape_blurry_white
                                )
                            target.addLibraryPopup().popupWindow.contentView?.findViewById<TextView>(R.id.tv_reader_btnAddLib)
                                ?.setTextColor(
                                    if (target.readerViewModel().config.theme.isNight()) ContextCompat.getColor(
                                        target.requireContext(),
                                        R.color.white
                                    ) else ContextCompat.getColor(
                                        target.requireContext(), R.color.textColorNetCont
                                    )
                                )
                            target.addLibraryPopup().popupWindow.contentView?.findViewById<TextView>(R.id.tv_reader_masktitle2)
                                ?.setTextColor(
                                    if (target.readerViewModel().config.theme.isNight()) ContextCompat.getColor(
                                        target.requireContext(),
                                        R.color.white
                                    ) else ContextCompat.getColor(
                                        target.requireContext(), R.color.textColorNetCont
                                    )
                                )
                            val popupWindow = target.addLibraryPopup().popupWindow
                            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            // The popup is sized to its content and dropped below popupAnchor,
                            // aligned to the anchor's end edge with no offset.
                            PopupWindowCompat.showAsDropDown(
                                popupWindow,
                                viewBinding.popupAnchor,
                                0,
                                0,
                                Gravity.END
                            )
                        }
                    }
                }
                // Menu tracking runs only in the reader branch, after the popup logic, whichever
                // item was clicked.
                SensorsDataAutoTrackHelper.trackMenuItem(item)
            }
        }
        // Always reports the click as handled, so no other menu handler sees it.
        return true
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (mode) {
            5 -> {
                val target = target as RankingMoreFragment
                if (target.mRankingTabAdapter.data.isNotEmpty()) {
                    val mList = target.mRankingTabAdapter.data
                    // Clicking the tab that is already selected does nothing, which avoids
                    // reloading the same ranking.
                    if (target.mRankingTabAdapter.selectedIndex != position) {
                        target.mRankingTabAdapter.selectedIndex = position
                        target.mRankingTabAdapter.notifyDataSetChanged()
                        target.currentTabIndex = position
                        // Switching tab resets the sub-selection to its first entry.
                        target.currentSelectIndex = 0
                        val list = mList[position].rankingSelectList
                        // The tab's selection list is cached only the first time the tab is
                        // opened, so later visits keep the cached list.
                        if (target.rankingSelectCache()[target.currentTabIndex] == null) {
                            target.rankingSelectCache().put(target.currentTabIndex, list)
                        }
                        // The right title shows the tab's rank type plus, when the tab has more
                        // than one selection, the title of the current selection (index 0 after a
                        // switch); with zero or one selection the second part is empty.
                        target.mController.setRightTitleView(
                            RankingTitle(
                                mList[target.currentTabIndex]?.rankTypeTitle ?: "",
                                if ((mList[target.currentTabIndex]?.rankingSelectList?.size ?: 0) > 1)
                                    mList[target.currentTabIndex]?.rankingSelectList?.get(target.currentSelectIndex)?.rankTitle
                                        ?: "" else ""
                            )
                        )
                        // Reloads the ranking from page 1 for the new tab.
                        target.loadPage(1)
                    }
                }
            }
            else -> {
                val target = target as SearchHintFragment
                val mList = target.mAdapter.data
                val sModel = mList[position] as SearchBook
                val position_group = sModel.bookId.toString()
                // Every hint result becomes a top-book entry for the detail pager, with an empty
                // cover URL when the book has no cover.
                val bookList: MutableList<BookDetailTopBook> =
                    target.mAdapter.data.mapTo(mutableListOf()) { book: SearchBook ->
                        BookDetailTopBook(book.cover?.url ?: "", book.bookId, bookName = book.bookName)
                    }
                // Interleave the list: even-indexed books first, then the odd-indexed ones
                val list = mutableListOf<BookDetailTopBook>()
                // Counts how many odd-indexed books have been placed in the second half. For 5
                // books the first half holds 3 slots and takes indices 0, 2, 4; the next two slots
                // take 1 and 3.
                var rightPrefix = 0
                bookList
                    .forEachIndexed { index, detailTopBook ->
                        if (index < bookList.size / 2 + bookList.size % 2) {
                            list.add(bookList[2 * index])
                        } else {
                            list.add(bookList[2 * rightPrefix + 1])
                            rightPrefix++
                        }
                    }
                val bookDetailViewPagerInfo = BookDetailViewPagerInfo(
                    bookId = position_group,
                    topBooks = list
                )
                // The pager info is stored under the page id before the detail screen starts, and
                // the same id is passed to the activity, so the detail screen can look it up.
                WeakListenerRegistry.register(
                    target.pageId,
                    bookDetailViewPagerInfo
                )
                BookDetailActivity.start(
                    target.requireContext(),
                    sModel.bookId.toString(),
                    "search_explore",
                    target.pageId.toInt()
                )
                // The clicked position is passed twice, filling both position arguments of the
                // tracker.
                SensorsAnalytics.trackBookClick(
                    position,
                    position,
                    target.pageId,
                    "search_explore",
                    sModel.bookId.toString()
                )
            }
        }
    }

    override fun apply(t: Any): Any {
        // The incoming value is ignored; the target is run as a no-argument function and its
        // result is wrapped in a ValueHolder.
        return RxStore.ValueHolder((target as Function0<Any>).invoke())
    }

    override fun onTagClick(flowLayout: FlowLayout?, tagView: View, position: Int) {
        // Only the clicked tag view is passed on; the layout and position are not used.
        SearchFilterLayout.onFilterTagClick(target as SearchFilterLayout, tagView)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = target as RewardFragment
        // Stores the selection on the fragment and its adapter, then redraws the list so the new
        // item shows as selected.
        target.selectedPosition = position
        target.rewardAdapter().selectedIndex = position
        target.rewardAdapter().notifyDataSetChanged()
        // Position 0 is the coupon reward: its button is enabled only when the repository holds
        // the "reward_item_list" key, and it is greyed out otherwise.
        if (position == 0) {
            (target.binding as LinearListBinding).title.text =
                target.requireContext().getString(R.string.reward_select_book_coupon_reward)
            if (target.viewModel().repository().hasKey("reward_item_list")) {
                (target.binding as LinearListBinding).title.setBackgroundResource(R.drawable.bg_ff5f6b_ff1f1f_15)
                (target.binding as LinearListBinding).title.isEnabled = true
            } else {
                (target.binding as LinearListBinding).title.setBackgroundResource(R.drawable.bg_bdbdbd_15)
                (target.binding as LinearListBinding).title.isEnabled = false
            }
        } else {
            // For other items the button text depends on whether the balance covers the item's
            // value; for example, a balance of 50 against a value of 100 gives the recharge text.
            // The button stays enabled in both cases.
            if (target.balance >= target.rewardItems()[position].value) {
                (target.binding as LinearListBinding).also {
                    it.title.text =
                        target.requireContext().getString(R.string.reward_gratitude_with_flowers)
                    it.title.setBackgroundResource(R.drawable.bg_ff5f6b_ff1f1f_15)
                    it.title.isEnabled = true
                }

            } else {
                (target.binding as LinearListBinding).also {
                    it.title.text =
                        target.requireContext().getString(R.string.reward_recharge)
                    it.title.setBackgroundResource(R.drawable.bg_ff5f6b_ff1f1f_15)
                    // Passes the context and the not-enough-balance text to c0_2.X.
                    c0_2.X(target.requireContext(), target.getString(R.string.reward_not_enough))
                    it.title.isEnabled = true
                }
            }
        }
    }

    /**
     * The number of loaded feedback items is passed as the offset for the next page.
     */
    override fun onLoadMoreRequested() {
        (target as UserFeedBackFragment).viewModel.loadMore(target.feedbackAdapter.data.size)
    }
}
