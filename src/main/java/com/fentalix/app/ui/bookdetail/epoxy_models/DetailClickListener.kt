/*
 * Routes click events from many screens, dialogs and list items through one View.OnClickListener,
 * picking the action by the integer type given with the target. Each branch casts target to a
 * single expected class, so a type paired with the wrong target throws ClassCastException when
 * clicked. Most branches run their action and then report the click to SensorsDataAutoTrackHelper.
 * Branches 15, 18 and 21 instead pass the view to a static handleClick and make no tracking call
 * here. Any type outside 0 to 24 falls to the else branch, which treats target as DialogType4.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.fentalix.app.R
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.fentalix.app.ui.dialog.AppUpdateDialog
import com.fentalix.app.ui.genre.more.GenreMoreFragment
import com.fentalix.app.ui.history.HistoryFragment2
import com.fentalix.app.ui.home.epoxy_models.BookLikeItem
import com.fentalix.app.ui.home.tag.TagBookListFragment
import com.fentalix.app.ui.library.LibraryDeleteDialog
import com.fentalix.app.ui.library.dialog.DialogSixItem
import com.fentalix.app.ui.payment.log.PaymentLogFragment
import com.fentalix.app.ui.payment.premium.PremiumListFragment
import com.fentalix.app.ui.profile.ProfileFragment
import com.fentalix.app.ui.reader.end.epoxy_model.EndBookRecommendTopItem
import com.fentalix.app.ui.reading_preference.ReadingPreferenceActivity
import com.fentalix.app.ui.rewards.epoxy.MissionDailyItem
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.search.result.SearchFilterLayout
import com.fentalix.app.ui.search.result.SearchResultFragment
import com.fentalix.app.ui.settings.CommonTwoDialog
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.settings.account.AccountSettingFragment
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import com.fentalix.app.ui.settings.email.changeemail.ChangeEmailFragment
import com.fentalix.app.ui.share.ShareDialogFragment
import com.fentalix.app.ui.web.ExternalWebFragment
import com.fentalix.app.view.actiondialog.DialogType4
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.ButtonCheckBinding
import app.binding.SettingsBinding
import app.bookdetail.BookActionSheet
import group.deny.app.analytics.AnalyticsConfig
import group.deny.snsauth.AuthType
import kotlinx.coroutines.c0_2

/**
 * The target and type must be created as a matching pair, because the class each branch casts to
 * is fixed per branch.
 */
class DetailClickListener (
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    /**
     * The view can be null here; most branches pass it straight to tracking, but branch 9
     * force-unwraps it.
     */
    override fun onClick(v: View?) {
        when (type) {
            // 详情页评论标题
            0 -> {
                val model = target as DetailCommentTitleItem
                model.listener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 详情页TOP支持
            1 -> {
                val model = target as DetailTopFansItem
                model.listener?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 举报窗口点击确认
            2 -> {
                val dialog = target as CommentReportDialog
                // RadioGroup reports -1 when nothing is checked, and this test also rejects an id
                // of 0. The branch returns early, so the dialog stays open and the listener is not
                // called.
                if (0 >= dialog.binding.radioGroup.checkedRadioButtonId) {
                    c0_2.X(dialog.requireContext(), "Please select your issue")
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The checked button id is looked up in issueCodes, and 100 is passed when that id
                // has no entry. If no listener is set, nothing is reported, but the dialog is
                // still dismissed.
                val issueCode = dialog.reportListener
                if (null != issueCode) {
                    issueCode.invoke(
                        dialog.issueCodes.value[dialog.binding.radioGroup.checkedRadioButtonId]
                            ?: 100
                    )
                }

                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 应用更新对话框
            3 -> {
                val dialog = target as AppUpdateDialog
                // The listener always runs. The dialog closes here only when forceUpdate is false
                // and stays open otherwise.
                dialog.listener.invoke()
                if (!dialog.forceUpdate.value) {
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 类型更多页面 刷新
            4 -> {
                val fragment = target as GenreMoreFragment
                fragment.viewModel.refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 历史记录选择
            5 -> {
            // Flips the checkbox's current state, so each click toggles it; the binding must be a
            // ButtonCheckBinding or the cast fails.
            val fragment = target as HistoryFragment2
            (fragment.binding as ButtonCheckBinding).agreeCheck.apply {
                isChecked = !isChecked
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
            // 首页书籍点击
            6 -> {
                val model = target as BookLikeItem
                model.listener?.invoke(model.book, model.sensorData)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            // 标签聚合 顶部筛选
            7 -> {
                val fragment = target as TagBookListFragment
                // On the first click the layout has no parent, so it is added to the activity's
                // content frame. On later clicks it is shown again, and its selected values are
                // reset to the applied ones, which drops choices that were never applied.
                val filterLayout = fragment.filterLayout.value
                if (null == filterLayout.parent) {
                    fragment.requireActivity().window.decorView.also {
                        (it as ViewGroup).findViewById<FrameLayout>(android.R.id.content).addView(filterLayout)
                    }
                } else {
                    filterLayout.visibility = View.VISIBLE
                    filterLayout.selectedFirst = filterLayout.appliedFirst
                    filterLayout.selectedSecond = filterLayout.appliedSecond
                    filterLayout.selectedThird = filterLayout.appliedThird
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

            8 -> {
                val dialog = target as LibraryDeleteDialog
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val dialog = target as DialogSixItem
                // v!! throws NullPointerException if the click arrives with a null view.
                dialog.listener?.invoke(v!!, dialog.book, dialog.position, dialog.sensorData)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 支付记录back
            10 -> {
                val fragment = target as PaymentLogFragment
                // If the fragment is detached, activity is null and no back navigation happens;
                // the click is still tracked.
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // premium vip返回
            11 -> {
                val fragment = target as PremiumListFragment
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val fragment = target as ProfileFragment
                fragment.requireContext().apply {
                   // Opens the reading preference screen first, then logs the event and flushes
                   // analytics, so the event is sent right away rather than waiting in a batch.
                   startActivity( Intent(this, ReadingPreferenceActivity::class.java))
                    AnalyticsConfig.fbLogger.logEvent("reading_pref_click")
                    AnalyticsConfig.analytics.flush()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val model = target as EndBookRecommendTopItem
                model.listener.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> {
                val emv = target as MissionDailyItem
                emv.listener?.invoke(emv.daily)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 搜索页面 分类点击
            15 -> {
                // There is no tracking call in this branch; the layout and view are handed to
                // handleClick unchanged.
                SearchFilterLayout.handleClick(target as SearchFilterLayout, v)
            }

            // 搜索返回
            16 -> {
                val fragment = target as SearchResultFragment
                fragment.requireActivity().also {
                    // Search is exited only when the host is a SearchActivity; under any other
                    // host, this branch only tracks the click.
                    if (it is SearchActivity) {
                        it.exitSearch()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 通过
            17 -> {
                val dialog = target as CommonTwoDialog
                // The confirm listener runs before the dialog is dismissed, so it still sees the
                // dialog in its open state.
                dialog.confirmListener?.invoke()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> {
                val fragment = target as SettingsFragment
                // As in branch 15, there is no tracking call here; the work is delegated along
                // with the clicked view.
                SettingsFragment.handleClick(fragment, v)
            }
            19 -> {
                val fragment = target as AccountSettingFragment
                // When the switch is checked, linkAccount is called with "line". Otherwise a
                // loading dialog with the account_linking text is shown and LINE authorization
                // starts through authManager.
                if ((fragment.binding as SettingsBinding).switchFour.isChecked) {
                    fragment.linkAccount("line")
                } else {
                    fragment.loadingDialog.message = fragment.getString(R.string.account_linking)
                    fragment.loadingDialog.show()
                    fragment.authManager.value.authorize(AuthType.AUTH_TYPE_LINE)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            // 发送email页面返回
            20 -> {
                val fragment = target as BindEmailOrForgotPwdFragment
                fragment.requireActivity().also {
                    // Back navigation goes through the activity, so the activity decides whether a
                    // fragment is popped or the screen closes.
                    it.onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                val fragment = target as ChangeEmailFragment
                // Delegated to the fragment's static handler with the view, with no tracking call
                // in this branch.
                ChangeEmailFragment.handleClick(fragment, v)
            }
            22 -> {
                val fragment = target as ShareDialogFragment
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            23 -> {
                val fragment = target as ExternalWebFragment
                fragment.activity?.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            24 -> {
                val dialog = target as BookActionSheet
                // The listener always gets true here before the sheet is dismissed.
                dialog.listener?.onResult(true)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
           else ->{
               val dialog = target as DialogType4
                dialog.dismiss()
               dialog.clickListener?.onClick(v)
               SensorsDataAutoTrackHelper.trackViewOnClick(v)
           }
        }
    }
}
