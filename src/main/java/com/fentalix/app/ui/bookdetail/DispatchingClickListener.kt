/*
 * Routes clicks from many screens through one View.OnClickListener. The integer given at
 * construction picks a branch in onClick, which casts the stored target to the type that branch
 * expects and then acts on it directly, through its fields, lazies, view models, bindings and
 * callbacks. The listener keeps no state beyond that pair, so each branch relies on the target
 * matching its kind, and a mismatched pair throws ClassCastException only when the view is
 * clicked. Every branch except kind 15 ends by passing the clicked view to
 * SensorsDataAutoTrackHelper.trackViewOnClick, including the early returns after failed
 * validation.
 */
package com.fentalix.app.ui.bookdetail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentItem
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopFansItem
import com.fentalix.app.ui.comment.dialog.CommentFloatFragment
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentSelfItem
import com.fentalix.app.ui.download.manage.ChapterDownloadManageActivity
import com.fentalix.app.ui.feedback.detail.FeedBackDetailFragment
import com.fentalix.app.ui.feedback.user.UserFeedBackActivity
import com.fentalix.app.ui.help.FeedBackActivity
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.home.epoxy_models.BookGridItem
import com.fentalix.app.ui.home.more.HomeMoreFragment
import com.fentalix.app.ui.library.LibraryBookInfoDialog
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuDialogItem
import com.fentalix.app.ui.profile.ProfileFragment
import com.fentalix.app.ui.ranking.epoxy_models.BookRankingTitleItem
import com.fentalix.app.ui.reader.ReaderFragment
import com.fentalix.app.ui.reader.dialog.end.RateDialog
import com.fentalix.app.ui.reader.end.EndActivity
import com.fentalix.app.ui.reader.end.EndFragment
import com.fentalix.app.ui.reader.end.epoxy_model.EndBookGiftShareItem
import com.fentalix.app.ui.search.result.SearchResultFragment
import com.fentalix.app.ui.settings.SettingsFragment2
import com.fentalix.app.ui.settings.account.AccountConfirmDialog
import com.fentalix.app.ui.settings.account.AccountSettingFragment
import com.fentalix.app.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment
import com.fentalix.app.ui.settings.email.changeemail.ChangeEmailFragment
import com.fentalix.app.ui.share.ShareDialogFragment
import com.fentalix.app.ui.share.ShareImageTarget
import com.fentalix.app.ui.subscribe.record.SubscribeRecordFragment
import com.fentalix.app.ui.web.ExternalWebActivity
import com.fentalix.app.ui.web.ExternalWebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.widgets.StatusLayout
import group.deny.snsauth.AuthType
import kotlinx.coroutines.c0_2

/**
 * Click listener shared by several screens. [kind] selects which handler runs
 * for [target]; handled clicks are reported to Sensors auto-tracking.
 */
class DispatchingClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Dispatches on kind, not on the clicked view. There is no shared setup, and the cast at the
     * top of each branch is the only check that target fits kind.
     */
    override fun onClick(view: View) {
        when (kind) {
            // BookReportDialog submit
            0 -> {
                val dialog = target as BookReportDialog
                val binding = dialog.mBinding
                // A RadioGroup reports -1 when no button is checked, so the <= 0 test blocks
                // submission until an option is picked. The click is still tracked before the
                // return.
                if (binding.optionGroup.checkedRadioButtonId <= 0) {
                    c0_2.X(dialog.requireContext(), "Please select your issue")
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // chapterReportLazy decides which callback gets the choice, so only one of
                // onChapterReport and onIssueReport runs per click. A null callback is skipped
                // without error.
                if (dialog.chapterReportLazy.value) {
                    // The checked button id is looked up in _reportChapterType, and an id with no
                    // entry in that map falls back to 1.
                    dialog.onChapterReport?.invoke(
                        dialog._reportChapterType[dialog.mBinding.optionGroup.checkedRadioButtonId] ?: 1,
                    )
                } else {
                    // For issue reports the id maps to a string through _issueType. An id with no
                    // entry falls back to the book_report_content1 string resource.
                    dialog.onIssueReport?.invoke(
                        dialog._issueType[dialog.mBinding.optionGroup.checkedRadioButtonId]
                            ?: dialog.getString(R.string.book_report_content1),
                    )
                }
                dialog.y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // DetailCommentItem comment click
            1 -> {
                val item = target as DetailCommentItem
                // Passes the clicked view along with the comment and position, so the callback can
                // work relative to that view. If onCommentClick is null, the click only gets
                // tracked.
                item.onCommentClick?.invoke(view, item.comment, item.position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // DetailTopFansItem
            2 -> {
                val item = target as DetailTopFansItem
                item.onTopFansClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // CommentFloatFragment "on close"
            3 -> {
                (target as CommentFloatFragment).y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // CommentReportDialog
            4 -> {
                (target as CommentReportDialog).y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // CommentSelfItem
            5 -> {
                val item = target as CommentSelfItem
                // Hands the constant 2 and the item's comment to onItemClickListener. A null
                // listener leaves tracking as the only effect.
                item.onItemClickListener?.onClick(2, item.comment)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // FeedBackDetailFragment retry
            6 -> {
                val fragment = target as FeedBackDetailFragment
                // Shows the loading state first, then asks the fragment's view model to request
                // the feed list again.
                fragment.mStateHelper.showLoading()
                fragment.viewModelLazy.value.requestFeedList()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // FeedBackActivity
            7 -> {
                val activity = target as FeedBackActivity
                // A nonzero store count opens UserFeedBackActivity and zero opens LoginActivity.
                // Because only zero is tested, a negative count also takes the feedback path.
                if (RepositoryInjector.getStoreCount() != 0) {
                    activity.startActivity(Intent(activity, UserFeedBackActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // HomeFragment retry
            8 -> {
                val fragment = target as HomeFragment
                fragment.mStateHelper.showLoading()
                // Load-more is switched back on before the refresh, so paging that had reported no
                // more data can continue after the reload.
                fragment.loadMoreListener.setHasMoreData(true)
                fragment.viewModelLazy.value.let {
                    // refresh runs before requestList(true), both on the same view model instance
                    // taken from viewModelLazy.
                    it.refresh()
                    it.requestList(true)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // BookGridItem click -> book action
            9 -> {
                val item = target as BookGridItem
                // The position comes from item.recommend, the same object passed as the second
                // argument, not from a separate field on the item.
                item.onBookClick?.invoke(item.book, item.recommend, item.recommend.position, item.sensorData)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // HomeMoreFragment retry
            10 -> {
                val fragment = target as HomeMoreFragment
                // Unlike the other retry branches, this one starts the list request first and then
                // shows loading through the binding's StatusLayout instead of mStateHelper.
                fragment.viewModelLazy.value.requestList()
                fragment.binding
                    .statusLayout
                    .setState(StatusLayout.State.LOADING, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // LibraryBookInfoDialog
            11 -> {
                val dialog = target as LibraryBookInfoDialog
                // onSelected gets the book only when book is non-null. The call on the next line
                // runs in both cases.
                dialog.book?.let { dialog.onSelected.invoke(it) }
                dialog.y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // LibraryFragment "manage downloads"
            12 -> {
                val fragment = target as LibraryFragment
                // Opens the download manager with argument 0, then dismisses the popup held by
                // menuPopupLazy.
                ChapterDownloadManageActivity.start(fragment.requireContext(), 0)
                fragment.menuPopupLazy.value
                    .popup
                    .dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // PaymentSkuDialogItem click
            13 -> {
                val item = target as PaymentSkuDialogItem
                item.onSkuClick?.invoke(item.sku)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // ProfileFragment permission check
            14 -> {
                val fragment = target as ProfileFragment
                // Runtime permissions exist from API 23 (M). Below that they are granted at
                // install, so onPermissionsGranted runs directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (fragment.hasPermissions()) {
                        fragment.onPermissionsGranted()
                    } else {
                        // Request code 1 is what the fragment's permission-result callback
                        // receives. The user's answer arrives later, not within this click.
                        fragment.requestPermissions(
                            fragment.permissions.toTypedArray(),
                            1,
                        )
                    }
                } else {
                    fragment.onPermissionsGranted()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // BookRankingTitleItem, which reports the click itself
            15 -> {
                val item = target as BookRankingTitleItem
                BookRankingTitleItem.onTitleClick(item, view)
            }
            // ReaderFragment retry
            16 -> {
                val fragment = target as ReaderFragment
                fragment.mStateHelper.showLoading()
                // Loading is shown before reload is called on the view model returned by
                // viewModel().
                fragment.viewModel().reload()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // RateDialog close
            17 -> {
                val dialog = target as RateDialog
                // scoreView is reset before the dialog call that follows, so the reset happens on
                // every close through this button.
                dialog.mBinding.scoreView.reset()
                dialog.y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // EndFragment
            18 -> {
                // Requires the fragment to be hosted by an EndActivity, since the cast throws
                // otherwise. The back press is delegated to that activity's onBackPressed.
                val fragment = target as EndFragment
                (fragment.requireActivity() as EndActivity).onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // EndBookGiftShareItem click
            19 -> {
                val item = target as EndBookGiftShareItem
                // Passes 19, the same value as this branch's kind, to the item's listener.
                item.listener.invoke(19)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // SearchResultFragment filter button
            20 -> {
                val fragment = target as SearchResultFragment
                val filterView = fragment.filterLayoutLazy.value
                // A null parent means the filter view from filterLayoutLazy has not been attached
                // yet. On the first click it is added to the activity's android.R.id.content
                // FrameLayout at MATCH_PARENT in both directions, so it covers the content area.
                // Later clicks reuse the same view instead of adding it again.
                if (filterView.parent == null) {
                    val decor = fragment.requireActivity().window.decorView as ViewGroup
                    val parent =
                        decor.findViewById<FrameLayout>(android.R.id.content)
                    parent.addView(
                        fragment.filterLayoutLazy.value,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        ),
                    )
                } else {
                    // Show again and restore the pending choices from the applied ones
                    filterView.visibility = View.VISIBLE
                    filterView.pendingPrimary = filterView.appliedPrimary
                    filterView.pendingSecondary = filterView.appliedSecondary
                    filterView.pendingTertiary = filterView.appliedTertiary
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // SettingsFragment2 privacy
            21 -> {
                val fragment = target as SettingsFragment2
                // Opens the privacy agreement page at a fixed address in ExternalWebActivity,
                // using the fragment's context.
                ExternalWebActivity.Launcher.start(
                    fragment.requireContext(),
                    "https://h5.app.example/v1/h5/common/privacyAgreement.html",
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // AccountSettingFragment Facebook bind
            22 -> {
                val fragment = target as AccountSettingFragment
                // The checked state of switchTwo picks the path. When checked, bindAccount is
                // called with "facebook". When unchecked, the loading dialog shows the
                // account_linking text and a Facebook login starts through authManager.
                if (fragment.binding.switchTwo.isChecked) {
                    fragment.bindAccount("facebook")
                } else {
                    fragment.mLoadingDialog.message = fragment.getString(R.string.account_linking)
                    fragment.mLoadingDialog.show()
                    fragment.authManager.value
                        .login(AuthType.AUTH_TYPE_FACEBOOK)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // AccountConfirmDialog confirm
            23 -> {
                val dialog = target as AccountConfirmDialog
                // When hideActionButton is true, the confirm callback is skipped, but the dialog
                // call that follows still runs.
                if (!dialog.hideActionButton) {
                    dialog.listener?.onConfirm()
                }
                dialog.y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // BindEmailOrForgotPwdFragment sendCode
            24 -> {
                val fragment = target as BindEmailOrForgotPwdFragment
                // Null text becomes an empty string, which fails the email pattern below.
                val raw = fragment.mInputEmailRoot.emailText.text?.toString().orEmpty()
                val trimmed = raw.trim()
                // Matching the trimmed text means leading or trailing spaces do not reject an
                // address. On a mismatch, the footer background changes, c0_2.X is called with a
                // string resource, and the method returns without sending anything.
                if (Patterns.EMAIL_ADDRESS.matcher(trimmed).matches().not()) {
                    fragment.mInputEmailRoot.footerLayout.setBackgroundResource(
                        2131230918,
                    )
                    c0_2.X(fragment.requireContext(), fragment.getString(2131886371))
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                fragment.email = raw.trim()
                fragment.mInputEmailRoot.emailLoadingProgress.visibility = View.VISIBLE
                fragment.mInputEmailRoot.messageView.text =
                    fragment.getString(2131886386)
                // contentLayout stops taking clicks before sendCode is called, and the progress
                // view and message are set just before that.
                fragment.mInputEmailRoot.contentLayout.isClickable = false
                fragment.presenter().sendCode(fragment.email, fragment.mode)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // ChangeEmailFragment resendCode
            25 -> {
                val fragment = target as ChangeEmailFragment
                // Resends to the email and mode already stored on the fragment, without checking
                // the email again, then starts countDownTimer.
                fragment.presenter().sendCode(fragment.email, fragment.mode)
                fragment.countDownTimer.start()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // ShareDialogFragment share
            26 -> {
                val fragment = target as ShareDialogFragment
                // A null or empty share URL counts as empty, which leads to three paths. A
                // non-empty URL is shared as a Facebook link. Otherwise a non-empty image URL is
                // loaded as an image. If both are empty, a link share is still built, with an
                // empty URL.
                val isEmpty = fragment.shareUrlLazy.value?.isEmpty() ?: true
                if (!isEmpty) {
                    fragment.y(false, false)
                    val title = fragment.titleLazy.value
                    // The !! depends on the check above, which already ruled out null.
                    val url = fragment.shareUrlLazy.value!!
                    val content = ShareLinkContent.b_2()
                    content.g = title
                    content.a = Uri.parse(url)
                    val share = ShareLinkContent(content)
                    ShareDialog(fragment).c(share, com.facebook.internal.k_2.d)
                    val uri = Uri.parse(fragment.shareUrlLazy.value)
                    if (uri.path.toString() == "//v1/h5/enjoy/novelcat_share_write.html") {
                        uri.getQueryParameter("author_user_id")
                    }
                } else {
                    val isEmpty2 = fragment.imageUrlLazy.value?.isEmpty() ?: true
                    if (!isEmpty2) {
                        val url = fragment.imageUrlLazy.value!!
                        // The loading dialog appears before the image request starts. The request
                        // is handed a ShareImageTarget built from the fragment, which receives the
                        // load result.
                        fragment.loadingDialogLazy.value.show()
                        val request = kotlin.jvm.internal.n_2.I(fragment.requireContext())
                            .j()
                            .T(url)
                        request.N(
                            ShareImageTarget(fragment),
                            request,
                        )
                    } else {
                        fragment.y(false, false)
                        val title = fragment.titleLazy.value
                        var url = fragment.shareUrlLazy.value
                        // A null URL is replaced with an empty string before Uri.parse.
                        if (url == null) url = ""
                        val content = ShareLinkContent.b_2()
                        content.g = title
                        content.a = Uri.parse(url)
                        val share = ShareLinkContent(content)
                        ShareDialog(fragment).c(share, com.facebook.internal.k_2.d)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // SubscribeRecordFragment retry
            27 -> {
                val fragment = target as SubscribeRecordFragment
                fragment.mStateHelper.showLoading()
                fragment.viewModelLazy.value.let {
                    // records is cleared before requestCostBook(0), so no rows from before the
                    // retry remain when the request for 0 begins.
                    it.records.clear()
                    it.requestCostBook(0)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // ExternalWebFragment reload
            else -> {
                // Reached for kind 28 and for any other value not matched above, so every
                // unmatched kind must carry an ExternalWebFragment target.
                val fragment = target as ExternalWebFragment
                fragment.binding.webView.reload()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
