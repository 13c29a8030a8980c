/*
 * Routes callbacks from many listener interfaces to one target object. The target is stored as Any
 * and is cast inside each method, so it must be the class that method expects. Where one method
 * serves two targets, the integer type picks the branch: 7, 8, 11, 9, 1 and 5 each select one
 * handler, and every other value falls through to the else branch. A mismatched target and type
 * raise ClassCastException at the cast. The adapter keeps no state of its own beyond these two
 * fields; each handler changes fields, adapters and menus on its target.
 */
package app.ui.listeners

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.v_2
import androidx.appcompat.app.g0_2
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.listener.OpenChatApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.crashlytics.internal.common.t_2
import com.linecorp.linesdk.LineAccessToken
import com.linecorp.linesdk.LineApiError
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LineCredential
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopViewPagerItem
import com.fentalix.app.ui.comment.CommentFragment
import com.fentalix.app.ui.download.manage.ChapterDownloadManageFragment
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackFragment
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackLableAdapter
import com.fentalix.app.ui.history.HistoryActivity
import com.fentalix.app.ui.home.epoxy_models.TopTagsItem
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.payment.premium.PremiumListFragment
import com.fentalix.app.ui.reading_preference.ReadingPreferenceFragment
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.search.hint.SearchHintFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import commands.ViewCommand
import endpoints.OpenChatEndpoint
import endpoints.OpenChatService
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import holders.ListenerHolder
import org.json.JSONObject
import popup.FilterPopup
import preference.ReadingPreferenceItem
import results.OpenChatStatusResult
import stores.ResultSource
import subscriptions.ListenerList
import subscriptions.Subscribable
import sync.Guard
import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskContinuation
import tokens.AccessTokenData
import tokens.OpenChatRequest
import trackers.PurchaseTracker
import uris.UriBuilder
import elritix.io.component.widget.FlowLayout
import java.util.Collections
import java.util.Objects

/**
 * Forwards listener callbacks to [target]; where one callback serves several
 * targets, [type] picks the handler.
 */
class ClickListenerAdapter(val target: Any, val type: Int) : ViewCommand, Guard.Section, Subscribable,
        TaskContinuation, OpenChatApi.AccessTokenCall, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, Toolbar.OnMenuItemClickListener, FlowLayout.OnTagClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Type 7 passes the page position to the detail pager item. Otherwise the feedback fragment
     * marks the tapped label as selected and redraws every label, so the previous selection
     * clears. It then sets nextPage one past the index, so position 2 gives nextPage 3.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            7 -> DetailTopViewPagerItem.handlePageClick(target as DetailTopViewPagerItem, position)
            else -> with(target as SubmitFeedBackFragment) {
                val labels: SubmitFeedBackLableAdapter = labelAdapter
                labels.selectedIndex = position
                labels.notifyDataSetChanged()
                nextPage = position + 1
            }
        }
    }

    override fun onLoadMoreRequested() {
        with(target as PremiumListFragment) {
            // The count of items already in the adapter is the offset for the next page, so 20
            // loaded items ask the pager to load from 20.
            pager().loadMore(adapter.data.size)
        }
    }

    /**
     * Type 8 hands the whole child click to the comment fragment. Otherwise only taps on the
     * check-status view toggle the preference at index i; taps on any other child view are
     * ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (type) {
            8 -> CommentFragment.handleChildClick(target as CommentFragment, adapter, view, i)
            else -> with(target as ReadingPreferenceFragment) {
                if (view.id == R.id.iv_check_status) {
                    val d: ReadingPreferenceItem = preferenceAdapter
                            .data[i] as ReadingPreferenceItem
                    // A selected value of 0 becomes 1, and any other value becomes 0, so 1 gives 0
                    // and 2 also gives 0.
                    d.selected = if (d.selected == 0) {
                        1
                    } else {
                        0
                    }
                    // Only the changed row is rebound, not the whole list.
                    preferenceAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Type 11 looks up the tag at the clicked position and passes its id to tagClickListener; a
     * null listener skips the call. Otherwise the hot keyword at that position is posted as an
     * event and, when sensorsApi is not null, tracked together with its index.
     */
    override fun onTagClick(flowLayout: FlowLayout?, view: View?, position: Int) {
        when (type) {
            11 -> with(target as TopTagsItem) {
                tagClickListener?.invoke(recommend.tags[position].id)
            }
            else -> with(target as SearchHintFragment) {
                val keyword = hotKeywords[position]
                v_2.d().c(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword))
                SensorsAnalytics.sensorsApi?.track("trending_keyword_click",
                        JSONObject().apply {
                            put("keyword", keyword)
                            put("index", position)
                        })
            }
        }
    }

    /**
     * Every exit path reports the item to SensorsDataAutoTrackHelper before returning, whether or
     * not the click is handled.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (type) {
            9 -> with(target as ChapterDownloadManageFragment) {
                when {
                    // With no downloaded items, neither edit item reacts and the click is reported
                    // as not handled.
                    adapter.data.size == 0 -> {
                        SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                        return false
                    }
                    // Item 0 and item 1 are swapped so only the opposite action shows; entering
                    // select mode returns true.
                    menuItem.itemId == R.id.edit_all -> {
                        mBinding.toolbar.menu.getItem(0).isVisible = false
                        mBinding.toolbar.menu.getItem(1).isVisible = true
                        setSelectMode(true)
                        SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                        return true
                    }
                    // Leaving select mode restores item 0, but the method still falls through and
                    // returns false.
                    menuItem.itemId == R.id.edit -> {
                        mBinding.toolbar.menu.getItem(1).isVisible = false
                        mBinding.toolbar.menu.getItem(0).isVisible = true
                        setSelectMode(false)
                    }
                }
                SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                false
            }
            else -> with(target as LibraryFragment) {
                when (menuItem.itemId) {
                    R.id.cancel -> {
                        // Cancel only acts while editing; otherwise it reports the click as
                        // unhandled.
                        if (!isEditing) {
                            SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                            return false
                        }
                        isEditing = false
                        viewModel.selectionSubject.onNext(true)
                        mBinding.toolbar.menu.findItem(R.id.history).isVisible = true
                        mBinding.toolbar.menu.findItem(R.id.manage).isVisible = true
                        mBinding.toolbar.menu.findItem(R.id.filter).isVisible = true
                        mBinding.toolbar.menu.findItem(R.id.cancel).isVisible = false
                        setEditMode(isEditing)
                        // The divider is hidden and the folder view is shown again only when the
                        // folder background is visible and the search input is not focusable.
                        // Neither folder list is refreshed.
                        if (mBinding.bgFolderView.isVisible && !mBinding.searchInput.isFocusable) {
                            mBinding.divider.visibility = View.INVISIBLE
                            updateFolderView(showFolder = true,
                                    refreshDefaultFolder = false, refreshSubFolderList = false)
                        }
                    }
                    R.id.manage -> {
                        // With an empty library, manage is consumed without entering edit mode.
                        if (adapter.data.size == 0) {
                            SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                            return true
                        }
                        // Manage, history and filter all return early while isEditing is true;
                        // manage then sets isEditing to true and the others set it to false.
                        if (isEditing) {
                            SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                            return true
                        }
                        isEditing = true
                        viewModel.selectionSubject.onNext(true)
                        mBinding.toolbar.menu.findItem(R.id.history).isVisible = false
                        mBinding.toolbar.menu.findItem(R.id.manage).isVisible = false
                        mBinding.toolbar.menu.findItem(R.id.filter).isVisible = false
                        mBinding.toolbar.menu.findItem(R.id.cancel).isVisible = true
                        // Edit mode is passed true directly, matching isEditing.
                        setEditMode(true)
                        // The folder view is hidden only under the same condition that cancel uses
                        // to show it again.
                        if (mBinding.bgFolderView.isVisible && !mBinding.searchInput.isFocusable) {
                            updateFolderView(showFolder = false, refreshDefaultFolder = false, refreshSubFolderList = false)
                        }
                        AnalyticsConfig.mFbLogger.a(null, "lib_edit_click")
                        AnalyticsConfig.mAnalytics.trackLibraryEdit()
                    }
                    R.id.history -> {
                        if (isEditing) {
                            SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                            return true
                        }
                        isEditing = false
                        viewModel.selectionSubject.onNext(true)
                        val context = requireContext()
                        // The context is passed twice, once as the receiver and once as the
                        // starting context for HistoryActivity.
                        g0_2.g(context, "requireContext()", context, HistoryActivity::class.java)
                        AnalyticsConfig.mFbLogger.a(null, "lib_history_click")
                        AnalyticsConfig.mAnalytics.trackLibraryHistory()
                    }
                    R.id.filter -> {
                        if (isEditing) {
                            SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                            return true
                        }
                        isEditing = false
                        viewModel.selectionSubject.onNext(true)
                        val popup: FilterPopup = filterPopup
                        val binding = mBinding
                        val popupWindow = popup.popupWindow
                        // Both dimensions are reset to wrap content before each show. The popup
                        // then drops below the toolbar with no offset, aligned to its end edge.
                        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        PopupWindowCompat.showAsDropDown(popupWindow, binding.toolbar, 0, 0, Gravity.END)
                    }
                }
                SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
                true
            }
        }
    }

    /**
     * Returns true only when DrawerLayout.m accepts the view and the drawer is not locked open;
     * only then is closeDrawer called. Otherwise the drawer is left as it is and false is
     * returned.
     */
    override fun close(drawerView: View): Boolean {
        return with(target as DrawerLayout) {
            var closed = false
            if (DrawerLayout.m(drawerView) && getDrawerLockMode(drawerView) !=
                    DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                closeDrawer(drawerView)
                closed = true
            }
            closed
        }
    }

    /**
     * Type 1 returns whatever fetchResult yields. Any other type schedules each context loaded
     * from flowableSourceMap with the value 1 and returns null, so callers get no result from that
     * path.
     */
    override fun runTask(): Any? {
        when (type) {
            1 -> return with(target as ResultSource) {
                fetchResult()
            }
            else -> {
                with(target as PurchaseTracker) {
                    flowableSourceMap.loadContexts().forEach { sql ->
                        sourceFactories.schedule(sql, 1)
                    }
                }
                return null
            }
        }
    }

    /**
     * Type 5 delegates the whole request to the service. Otherwise the token is verified with a
     * GET to oauth2/v2.1/verify under the endpoint's base URI, sending no headers and the token as
     * the access_token query parameter.
     */
    override fun requestAccessToken(request: OpenChatRequest): OpenChatStatusResult {
        return when (type) {
            5 -> with(target as OpenChatService) {
                callWithToken(request)
            }
            else -> with(target as OpenChatApi) {
                val fixedPath = arrayOf("oauth2/v2.1", "verify")
                val uri = UriBuilder.buildUri(endpoint.baseUri, *fixedPath)
                val queries = arrayOf("access_token", request.accessToken)
                val value = request.accessToken
                val params = UriBuilder.buildParams(*queries)
                val response = endpoint.httpClient.get(uri, Collections.emptyMap<String, String>(), params,
                        OpenChatEndpoint.VERIFY_PARSER)
                // A failed verification returns its error code and body, and nothing is stored.
                if (!response.isSuccessful()) {
                    OpenChatStatusResult.failure(response.errorCode, response.errorBody)
                } else {
                    val data = response.getData() as AccessTokenData
                    // The same timestamp is stored as issuedClientTime and given to the returned
                    // token, so the saved copy and the returned copy agree on when the token was
                    // issued.
                    val now = System.currentTimeMillis()
                    try {
                        // Mode 0 is Context.MODE_PRIVATE. The four values are encoded through
                        // tokenStorage before they are written. apply() writes to disk in the
                        // background, so only exceptions thrown while building the edit reach the
                        // catch.
                        tokenStorage.context.getSharedPreferences(tokenStorage.prefName, 0).edit()
                                .putString("accessToken", tokenStorage.encodeString(value))
                                .putString("expiresIn", tokenStorage.encodeLong(data.expiresIn))
                                .putString("issuedClientTime", tokenStorage.encodeLong(now))
                                .putString("refreshToken", tokenStorage.encodeString(request.refreshToken))
                                .apply()
                    } catch (e: Exception) {
                        // Any exception from storage turns into an INTERNAL_ERROR failure that
                        // carries the exception message. In that case no credential is returned,
                        // even though verification succeeded.
                        return OpenChatStatusResult.failure(LineApiResponseCode.INTERNAL_ERROR,
                                LineApiError("save access token fail:${e.message}"))
                    }
                    // Expiry and scopes come from the verify response, but the token string is the
                    // one the caller supplied.
                    OpenChatStatusResult.success(LineCredential(
                            LineAccessToken(request.accessToken, data.expiresIn, now), data.scopes))
                }
            }
        }
    }

    override fun subscribe(t: t_2) {
        with(target as ListenerHolder) {
            // Locking on the holder keeps the pending list and body in step with any other code
            // that locks the same object.
            synchronized(this) {
                // listeners registered before the real source exists are kept for later
                if (body is ListenerList) {
                    pendingListeners.add(t)
                }
                // The listener is still subscribed to the current body, even when it is also
                // queued as pending.
                body.subscribe(t)
            }
        }
    }

    /**
     * Copies the task's outcome onto the completion source and always returns null.
     */
    override fun then(task: Task): Any? {
        with(target as TaskCompletionSource) {
            if (task.isSuccessful()) {
                setResult(task.getResult())
            } else {
                val exception = task.getException()
                // A failed task with a null exception throws NullPointerException here, and the
                // completion source is left unset.
                Objects.requireNonNull(exception)
                setException(exception)
            }
        }
        return null
    }
}
