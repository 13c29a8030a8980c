/*
 * A single click listener serves many dialogs, fragments and list items. The integer type fixed at
 * construction picks which branch of the when runs, and owner is cast to the class that branch
 * expects, so a mismatched pair fails with a ClassCastException only when the view is clicked.
 * Each branch acts through its owner: it closes dialogs, finishes or leaves activities, starts
 * screens, reloads lists or fires stored callbacks. After every branch except type 0 the click is
 * passed to the auto-tracking helper, and any type not listed, including negative ones, is handled
 * as an ActionDialog.
 */
package app.clicks

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import app.bookdetail.BookActionSheet
import com.linecorp.linesdk.widget.LoginButton
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentHeaderItem
import com.fentalix.app.ui.dialog.AppUpdateDialog
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.feedback.user.UserFeedBackFragment
import com.fentalix.app.ui.gift.giftwall.GiftWallFragment
import com.fentalix.app.ui.history.HistoryFragment2
import com.fentalix.app.ui.home.epoxy_models.TitleItem
import com.fentalix.app.ui.home.more.HomeMoreFragment
import com.fentalix.app.ui.home.tag.TagBookListFragment
import com.fentalix.app.ui.library.LibraryDeleteDialog
import com.fentalix.app.ui.library.dialog.LibraryRecommendDialog
import com.fentalix.app.ui.main.MainActivity
import com.fentalix.app.ui.message.NotificationItem
import com.fentalix.app.ui.mine.RatingDialogFragment
import com.fentalix.app.ui.profile.ProfileFragment
import com.fentalix.app.ui.reader.end.epoxy_model.EndBookStatusItem
import com.fentalix.app.ui.rewards.epoxy.MissionDailyItem
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.settings.CommonTwoDialog
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.settings.account.AccountSettingFragment
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import com.fentalix.app.ui.splash.PrivacyAgreementFragment
import com.fentalix.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import com.fentalix.app.ui.subscribe.chaptersub.ChapterSubscribeFragment
import com.fentalix.app.view.actiondialog.ActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AppMarketUtils
import org.json.JSONObject

/**
 * type never changes after construction, so an owner that needs two different click actions needs
 * two instances.
 */
class ClickHandler(val owner: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The when is used as an expression so that the trailing also runs once, after whichever
        // branch matched.
        when (type) {
            0 -> {
                // Handled by the LINE SDK button itself; this click is not tracked
                LoginButton.d(owner as LoginButton, view)
                return
            }
            // >>>>>>>>>>>>>>>>>>>>>>>> 评论 >>>>>>>>>>>>>>>>>>>>>>>>>
            1 -> (owner as CommentHeaderItem).run {
                // The header passes the fixed code 4 to its own listener, and a null listener
                // makes the click do nothing.
                listener?.onClick(4)
            }

            // >>>>>>>>>>>>>>>>>>>>>>>> 更新 >>>>>>>>>>>>>>>>>>>>>>>>>
            2 -> (owner as AppUpdateDialog).run {
                // onUpdate runs before the force check, so the update action starts even when the
                // dialog stays open.
                onUpdate.invoke()
                val isForce = forceUpdate.value
                // A null forceUpdate value counts as not forced, so the dialog closes itself
                // unless the value is exactly true.
                if (isForce != true) {
                    dismiss()
                }
            }

            // >>>>>>>>>>>>>>>>>>>>>>>> 导航 >>>>>>>>>>>>>>>>>>>>>>>>>
            3 -> (owner as DiscoverFragment).run {
                val context = requireContext()
                context.startActivity(Intent(context, SearchActivity::class.java))
                // The search opening is logged to two analytics sinks: first a bundle whose
                // position is featured, then the app's own search event.
                AnalyticsConfig.mFbLogger.a(bundleOf(Pair("position", "featured")), "fb_mobile_search")
                AnalyticsConfig.mAnalytics.logSearch()
            }
            4 -> (owner as UserFeedBackFragment).run {
                // finishAfterTransition lets an exit transition play before the host activity
                // closes, and on older platforms it just finishes.
                ActivityCompat.finishAfterTransition(requireActivity())
            }
            5 -> (owner as GiftWallFragment).run {
                ActivityCompat.finishAfterTransition(requireActivity())
            }
            6 -> (owner as HistoryFragment2).run {
                dismiss()
            }
            7 -> (owner as TitleItem).run {
                val link = recommend.link
                // For example, with name Top a link books/list becomes books/list?name=Top, while
                // books/list?id=3 becomes books/list?id=3&name=Top. An empty link is passed on
                // unchanged.
                val url = if (link.isNotEmpty()) {
                    link + (if (link.contains("?")) "&" else "?") + "name=" + recommend.name
                } else {
                    link
                }
                onLinkClick?.invoke(url)
            }
            8 -> (owner as HomeMoreFragment).run {
                ActivityCompat.finishAfterTransition(requireActivity())
            }
            // Unlike the other fragment branches, this one finishes its activity directly with no
            // exit transition.
            9 -> (owner as TagBookListFragment).requireActivity().run {
                finish()
            }

            10 -> (owner as LibraryDeleteDialog).apply {
                //点击删除按钮
                onConfirm(binding.agreeCheck.isChecked)
                dismiss()
            }
            11 -> (owner as LibraryRecommendDialog).apply {
                dismiss()
            }
            12 -> (owner as NotificationItem).apply {
                // Only the message id is passed, so the receiver has to look up anything else it
                // needs.
                onItemClick?.invoke(message.id)
            }
            13 -> (owner as RatingDialogFragment).apply {
                val context = requireContext()
                // Opens the store page for this app's own package, with the given store package
                // named as the target.
                AppMarketUtils.openMarket(context, context.packageName, "com.android.vending")
                dismiss()
            }
            14 -> (owner as ProfileFragment).run {
                // activity is nullable here, so a click after the fragment detaches does nothing.
                activity?.onBackPressed()
            }
            15 -> (owner as EndBookStatusItem).run {
                onActionClick?.invoke()
            }
            16 -> (owner as MissionDailyItem).run {
                onItemClick?.invoke(daily)
            }
            17 -> (owner as CommonTwoDialog).run {
                // The confirm callback runs before the dialog closes, and a null callback still
                // lets the dialog close.
                onConfirm?.invoke()
                dismiss()
            }
            18 -> (owner as SettingsFragment).apply {
                val intent = Intent()
                // On API 26 and above the package goes in the standard EXTRA_APP_PACKAGE extra
                // with a new-task flag. Below that, the same action carries app_package and
                // app_uid extras instead, and a null context leaves those extras null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                } else {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", context?.packageName)
                    intent.putExtra("app_uid", context?.applicationInfo?.uid)
                }
                startActivity(intent)
            }
            19 -> (owner as AccountSettingFragment).run {
                // toggleBinding("apple") runs only when the switch reads checked at the moment of
                // the click.
                if (binding.switchOne.isChecked) {
                    toggleBinding("apple")
                }
            }
            20 -> (owner as BindEmailOrForgotPwdFragment).run {
                // The countdown starts as soon as the code is requested, without waiting for the
                // request's result.
                requireViewModel().sendCode(email, codeType)
                countDownTimer.start()
            }
            21 -> (owner as PrivacyAgreementFragment).run {
                val manager = parentFragmentManager
                manager.P()
                // Privacy acceptance is stored before the language profile is sent and before
                // MainActivity starts.
                mainViewModel.preferences.acceptPrivacy()
                val lang = RepositoryInjector.getLocaleTag()
                // profileSetOnce records the language only if no first language has been stored
                // yet, while profileSet overwrites the current language on every acceptance.
                SensorsAnalytics.sensorsApi?.profileSetOnce(JSONObject().apply {
                    put("app_first_language", lang)
                })
                SensorsAnalytics.sensorsApi?.profileSet(JSONObject().apply {
                    put("app_language", lang)
                })
                MainActivity.start(requireContext(), "", true)
            }

            22 -> (owner as BatchSubscribeLogFragment).run {
                // Retrying shows the loading state, resets paging and reloads from page 0, so the
                // list always starts again from its first page.
                mStateHelper.showLoading()
                mViewModel.pageHelper.reset()
                mViewModel.loadData(0)
            }
            23 -> (owner as ChapterSubscribeFragment).run {
                mStateHelper.showLoading()
                mViewModel.pageHelper.reset()
                mViewModel.loadData(0)
            }
            24 -> (owner as BookActionSheet).run {
                // The listener is told false before the sheet closes.
                listener?.onResult(false)
                dismiss()
            }
            // ActionDialog
            else -> (owner as ActionDialog).run {
                // ActionDialog
                dismiss()
                // The dialog is already dismissed when the click is forwarded, and clickListener
                // must be set, or !! throws after the dialog has closed.
                clickListener!!.onClick(view)
            }
        }.also {
            // Runs for every branch except type 0, which returns before reaching here.
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
