/*
 * Turns one click callback into many screen actions by carrying a target object and an integer
 * action code; onClick picks a branch by that code, casts target to the type that branch expects,
 * and calls into that object's view model, callbacks or views. Each branch trusts that the code
 * and target were paired when the listener was built: a mismatched pair throws ClassCastException
 * at click time. After the chosen branch runs, the click is reported to the Sensors auto-track
 * helper; only action 26 returns early and skips that report. Any code without its own branch
 * falls into the ActionDialog branch.
 */
package com.fentalix.app.ui.activitycenter

import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentAddItem
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopFansItem
import com.fentalix.app.ui.comment.CommentFragment
import com.fentalix.app.ui.genre.GenreFragment
import com.fentalix.app.ui.gift.giftwall.GiftWallFragment
import com.fentalix.app.ui.history.HistoryFragment
import com.fentalix.app.ui.home.discount.DiscountFragment
import com.fentalix.app.ui.home.epoxy_models.BookRankingSmallItem
import com.fentalix.app.ui.home.more.BookMoreListItem
import com.fentalix.app.ui.home.tag.FilterLayout
import com.fentalix.app.ui.library.LibraryBookInfoDialog
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.main.NotificationPermissionDialog
import com.fentalix.app.ui.message.NotificationFragment
import com.fentalix.app.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingNewItem
import com.fentalix.app.ui.reader.ReaderFragment
import com.fentalix.app.ui.reader.ReaderSettingView
import com.fentalix.app.ui.reader.dialog.exit.ExitGetVouchersDialog
import com.fentalix.app.ui.rewards.epoxy.MissionAdItem
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.settings.SettingsFragment2
import com.fentalix.app.ui.settings.account.AccountSettingFragment
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import com.fentalix.app.ui.web.Action
import com.fentalix.app.ui.web.ExternalWebActivity
import com.fentalix.app.ui.web.MenuDialog
import com.fentalix.app.view.actiondialog.ActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.SensorsAnalytics
import java.io.Serializable

/**
 * target is the object the branch works on and action selects the branch; both are fixed at
 * construction and read on every click.
 */
class ActivityCenterClickListener(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as ActivityCenterFragment).activity?.onBackPressed()
            1 -> (target as DetailCommentAddItem).clickListener?.invoke()
            2 -> (target as DetailTopFansItem).clickListener?.invoke()
            // finishAfterTransition lets the activity run its exit shared-element transition,
            // where there is one, before it finishes; requireActivity throws if the fragment is
            // detached.
            3 -> ActivityCompat.finishAfterTransition((target as CommentFragment).requireActivity())
            4 -> {
                val fragment = target as GenreFragment
                // The loading state is shown first, so the screen shows progress while the refresh
                // runs in the view model.
                fragment.mStateHelper.showLoading()
                fragment.viewModel.refresh()
            }
            // Requests the gift list again, passing 0 as the argument.
            5 -> (target as GiftWallFragment).viewModel.requestGifts(0)
            6 -> ActivityCompat.finishAfterTransition((target as HistoryFragment).requireActivity())
            7 -> ActivityCompat.finishAfterTransition((target as DiscountFragment).requireActivity())
            8 -> {
                val item = target as BookRankingSmallItem
                // The callback receives the book plus the item's recommend and sensorData values;
                // if no listener is set, nothing happens.
                item.bookClickListener?.invoke(item.book, item.recommend, item.sensorData)
            }
            9 -> {
                val item = target as BookMoreListItem
                item.bookClickListener?.invoke(item.book)
            }
            10 -> {
                // Apply the pending selection and report whether it differs from the previous one
                val layout = target as FilterLayout
                layout.visibility = View.GONE
                // changed is true if any of the three pending values differs from its selected
                // value, e.g. selectedSort 1 and pendingSort 2 gives true. A pending value left
                // null still overwrites its selected value with null below.
                val changed = layout.selectedStatus != layout.pendingStatus ||
                    layout.selectedLength != layout.pendingLength ||
                    layout.selectedSort != layout.pendingSort
                layout.selectedStatus = layout.pendingStatus
                layout.selectedLength = layout.pendingLength
                layout.selectedSort = layout.pendingSort
                // Pending values are cleared only after they are copied into the selected ones, so
                // the next edit starts from nothing pending.
                layout.pendingStatus = null
                layout.pendingLength = null
                layout.pendingSort = null
                // The callback always fires, even when changed is false, so listeners must check
                // the flag themselves.
                layout.onFilterChanged?.invoke(changed, layout.selectedStatus, layout.selectedLength, layout.selectedSort)
            }
            11 -> {
                val dialog = target as LibraryBookInfoDialog
                val book = dialog.book
                // onRemove runs only when the dialog holds a book, but the dialog is dismissed in
                // both cases.
                if (book != null) {
                    dialog.onRemove.invoke(book)
                }
                dialog.dismiss()
            }
            12 -> {
                val fragment = target as LibraryFragment
                // The fragment's own hook runs before the search screen is opened.
                fragment.onSearchClick()
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
            13 -> {
                // Open the system notification settings of this app
                val dialog = target as NotificationPermissionDialog
                dialog.dismiss()
                val intent = Intent()
                // On API 26 and up the package name goes in the platform's package extra and the
                // intent is flagged NEW_TASK; older versions get the package and uid under plain
                // string keys and no flag.
                if (Build.VERSION.SDK_INT >= 26) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", dialog.context?.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", dialog.context?.packageName)
                    // Typing the uid as Serializable? selects the Serializable putExtra overload;
                    // it is null when the dialog has no context.
                    val uid: Serializable? = dialog.context?.applicationInfo?.uid
                    intent.putExtra("app_uid", uid)
                }
                dialog.startActivity(intent)
            }
            14 -> {
                val fragment = target as NotificationFragment
                fragment.mStateHelper.showLoading()
                val model = fragment.viewModel
                // Pending work held in disposables is cleared before a fresh, non-paged request is
                // made with false.
                model.disposables.clear()
                model.requestNotifications(false)
            }
            // The original clicked view is passed on to the item's own listener.
            15 -> (target as PaymentFuelBagSkuItem).clickListener?.onClick(v)
            16 -> {
                val item = target as BookRankingNewItem
                item.bookClickListener?.invoke(item.book, item.sensorData)
            }
            17 -> {
                // Hide the reader guide and reset its animated views
                val fragment = target as ReaderFragment
                val guideLayout = fragment.binding.guideLayout
                guideLayout.visibility = View.GONE
                val handAnimator = guideLayout.handAnimator
                // Each animator may be null if it was never created, and it is cancelled only
                // while running.
                if (handAnimator != null && handAnimator.isRunning) {
                    handAnimator.cancel()
                }
                val arrowAnimator = guideLayout.arrowAnimator
                if (arrowAnimator != null && arrowAnimator.isRunning) {
                    arrowAnimator.cancel()
                }
                val rippleAnimator = guideLayout.rippleAnimator
                if (rippleAnimator != null && rippleAnimator.isRunning) {
                    rippleAnimator.cancel()
                }
                val guideBinding = guideLayout.binding
                // The hand, arrow and ripple views are reset to zero translation and unit scale
                // and alpha, so the guide starts from rest if it is shown again.
                guideBinding.handView.apply {
                    visibility = View.GONE
                    translationX = 0.0f
                    translationY = 0.0f
                    alpha = 1.0f
                    scaleX = 1.0f
                    scaleY = 1.0f
                }
                guideBinding.arrowView.apply {
                    visibility = View.GONE
                    translationY = 0.0f
                }
                guideBinding.rippleView.apply {
                    visibility = View.GONE
                    scaleY = 1.0f
                    scaleX = 1.0f
                    alpha = 1.0f
                }
            }
            18 -> (target as ReaderSettingView).listener?.onClickMore()
            19 -> {
                val dialog = target as ExitGetVouchersDialog
                // The rewards callback runs before dismiss, while the dialog is still attached.
                dialog.onOpenRewards?.invoke()
                dialog.dismiss()
            }
            20 -> (target as MissionAdItem).clickListener?.onAdClick()
            21 -> (target as SearchActivity).onBackPressed()
            23 -> (target as SettingsFragment2).activity?.onBackPressed()
            24 -> {
                val fragment = target as SettingsFragment
                // Opens the privacy agreement page in the external web screen, using the
                // fragment's context.
                ExternalWebActivity.start(
                    fragment.requireContext(),
                    "https://app.example/v1/h5/common/privacyAgreement.html"
                )
            }
            25 -> (target as AccountSettingFragment).activity?.onBackPressed()
            26 -> {
                // The clicked view goes to the fragment's static toggle; the early return skips
                // the click tracking at the end.
                BindEmailOrForgotPwdFragment.toggleIsShow(target as BindEmailOrForgotPwdFragment, v)
                return
            }
            27 -> (target as MenuDialog).actionListener?.invoke(Action.REPORT)
            else -> {
                val dialog = target as ActionDialog
                // v must not be null here, or the !! throws before any tracking.
                dialog.onAction(v!!)
                val data = dialog.data
                // The popup click is reported only when the dialog has data; the event passes the
                // id as text, the fixed value "2" and the data's page, position and source.
                if (data != null) {
                    SensorsAnalytics.trackPopupClick(
                        data.id.toString(),
                        "2",
                        data.sensorPage,
                        data.sensorPosition,
                        data.sensorSource
                    )
                }
            }
        }
        // Every branch except 26 reaches this line, so each tracked click is reported once, after
        // its action.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
