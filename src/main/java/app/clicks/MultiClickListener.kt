/*
 * Routes one View.OnClickListener to many screen actions: the constructor stores an untyped target
 * and an integer kind, and onClick casts target to the type that kind expects, so a mismatched
 * pair fails with a ClassCastException only when clicked. Most branches call a listener stored on
 * an item model when one is set, or start an activity, refresh a view model or check form input on
 * a fragment. Every branch except kinds 0 and 12, which hand over the whole click, ends by passing
 * the view to SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package app.clicks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.g0_2
import androidx.core.app.ActivityCompat
import com.linecorp.linesdk.widget.LoginButton
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentItem
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopFansItem
import com.fentalix.app.ui.bookdetail.topfans.TopFansFragment
import com.fentalix.app.ui.bookdetail.topfans.TopFansViewModel
import com.fentalix.app.ui.comment.dialog.CommentFloatFragment
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentSelfItem
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackFragment
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackTask
import com.fentalix.app.ui.feedback.user.UserFeedBackActivity
import com.fentalix.app.ui.help.FeedBackActivity
import com.fentalix.app.ui.home.epoxy_models.BookGridSmallItem
import com.fentalix.app.ui.home.recommend.SubRecommendFragment
import com.fentalix.app.ui.home.tag.TagListItem
import com.fentalix.app.ui.library.LibraryDeleteDialog
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.library.dialog.DialogSixItem
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.ui.payment.epoxy_models.PaymentSkuItem
import com.fentalix.app.ui.profile.ProfileFragment
import com.fentalix.app.ui.profile.nickname.NickNameActivity
import com.fentalix.app.ui.ranking.RankingFragment
import com.fentalix.app.ui.reader.end.EndFragment
import com.fentalix.app.ui.reader.end.epoxy_model.EndBookGiftShareItem
import com.fentalix.app.ui.rewards.epoxy.MissionCheckInItem
import com.fentalix.app.ui.search.SearchActivity
import com.fentalix.app.ui.search.result.SearchFilterLayout
import com.fentalix.app.ui.search.result.SearchResultFragment
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.settings.SettingsFragment2
import com.fentalix.app.ui.settings.account.AccountSettingActivity
import com.fentalix.app.ui.settings.account.AccountSettingFragment
import com.fentalix.app.ui.settings.email.changeemail.ChangeEmailFragment
import com.fentalix.app.ui.share.ShareDialogFragment
import com.fentalix.app.view.actiondialog.ActionDialog
import com.fentalix.app.view.actiondialog.BaseActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.binding.ButtonCheckBinding
import app.binding.SearchPageBinding2
import app.binding.SettingsBinding
import app.binding.EmailSettingsBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.AndroidShareUtils
import group.deny.snsauth.AuthManager
import group.deny.snsauth.AuthType
import io.reactivex.internal.operators.completable.d_2
import kotlinx.coroutines.c0_2
import io.reactivex.schedulers.Schedulers

/**
 * Shared click handler for many screens; [kind] selects the handler and [target] is the object it acts on.
 */
class MultiClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * The when ends in else, so any kind outside 0 to 26, negative values included, is handled as
     * an ActionDialog click.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 12 delegate the whole click and do not call the tracking helper here
            // themselves.
            0 -> LoginButton.d(target as LoginButton, v)
            1 -> {
                val m: DetailCommentItem = target as DetailCommentItem
                val f = m.clickListener
                // Item models may have no listener attached; the click is then only recorded. Here
                // the listener gets the clicked view plus the comment and position held by the
                // item.
                if (f != null) {
                    f(v, m.comment, m.position)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val m: DetailTopFansItem = target as DetailTopFansItem
                val f = m.clickListener
                if (f != null) {
                    f()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                // Reading viewModelLazy.value creates the view model on first access if nothing
                // touched it earlier, then asks it to refresh.
                val m: TopFansFragment = target as TopFansFragment
                (m.viewModelLazy.value as TopFansViewModel).refresh()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                val m: CommentFloatFragment = target as CommentFloatFragment
                m.y(false, false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                val m: CommentSelfItem = target as CommentSelfItem
                val f = m.itemClickListener
                if (f != null) {
                    // The fixed 3 is the first argument passed with the comment; the item's
                    // listener decides what it means.
                    f.onClick(3, m.comment)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val m: SubmitFeedBackFragment = target as SubmitFeedBackFragment
                val searchInput: SearchPageBinding2 = m.binding!! as SearchPageBinding2
                val text: CharSequence? = searchInput.searchInput.text
                // A null text counts as length 0, so it takes the empty-input message below
                // instead of throwing.
                val n = if (text != null) text.length else 0
                // Input shorter than 10 characters is not submitted: length 0 passes string
                // 2131886422 to c0_2.X and lengths 1 to 9 pass 2131886421, so for example 7
                // characters picks the second.
                if (n < 10) {
                    if (n == 0) {
                        c0_2.X(m.requireContext(), m.getString(2131886422))
                    } else {
                        c0_2.X(m.requireContext(), m.getString(2131886421))
                    }
                } else {
                    // The loading dialog is shown before SubmitFeedBackTask is wrapped in d_2 and
                    // given Schedulers.io(), so it is already visible when the background work can
                    // start.
                    m.mLoadingDialog.show()
                    val disposable = d_2(
                        SubmitFeedBackTask(m, 0)
                    ).g(Schedulers.io()).e()
                    // The disposable from e() is handed to m.disposables instead of being dropped.
                    m.disposables.b(disposable)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                val m: FeedBackActivity = target as FeedBackActivity
                // A nonzero RepositoryInjector.getStoreCount() opens UserFeedBackActivity; zero
                // opens LoginActivity instead, both with the activity itself as context.
                if (RepositoryInjector.getStoreCount() != 0) {
                    m.startActivity(Intent(m, UserFeedBackActivity::class.java))
                } else {
                    m.startActivity(Intent(m, LoginActivity::class.java))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val m: BookGridSmallItem = target as BookGridSmallItem
                val f = m.clickListener
                if (f != null) {
                    // The recommend object is passed both whole and through its position, followed
                    // by the item's sensor data.
                    f(m.book, m.recommend, m.recommend.position, m.sensorData)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val m: SubRecommendFragment = target as SubRecommendFragment
                // Finishes the whole hosting activity with its exit transition, not only this
                // fragment.
                ActivityCompat.finishAfterTransition(m.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            10 -> {
                val m: TagListItem = target as TagListItem
                val f = m.bookClickListener
                if (f != null) {
                    f(m.book)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            11 -> {
                val m = target as LibraryDeleteDialog
                val binding = m.binding!! as ButtonCheckBinding
                // Reads the current checkbox state and writes its negation, so repeated clicks
                // alternate: unchecked becomes checked, then unchecked again.
                val checked = !(m.binding!! as ButtonCheckBinding).agreeCheck.isChecked
                binding.agreeCheck.isChecked = checked
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> LibraryFragment.handleClick(target as LibraryFragment, v)
            13 -> {
                val m: DialogSixItem = target as DialogSixItem
                val f = m.clickListener
                if (f != null) {
                    f(v, m.book, m.position, m.sensorData)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> {
                val m: PaymentSkuItem = target as PaymentSkuItem
                val f = m.clickListener
                if (f != null) {
                    f(m.product)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            15 -> {
                val m: ProfileFragment = target as ProfileFragment
                // Same store-count check as kind 7: nonzero passes the context, the label
                // "requireContext()" and NickNameActivity's class to g0_2.g, while zero calls
                // LoginActivity.Companion.start.
                if (RepositoryInjector.getStoreCount() != 0) {
                    val context = m.requireContext()
                    g0_2.g(context, "requireContext()", context, NickNameActivity::class.java)
                } else {
                    val context = m.requireContext()
                    LoginActivity.Companion.start(context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val m: RankingFragment = target as RankingFragment
                // Like kind 9, this finishes the whole hosting activity rather than only the
                // fragment.
                ActivityCompat.finishAfterTransition(m.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val m: EndFragment = target as EndFragment
                // The refresh is requested first, then the state helper switches to its loading
                // display.
                m.getViewModel().refresh()
                m.mStateHelper.showLoading()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> {
                val m: EndBookGiftShareItem = target as EndBookGiftShareItem
                // The fixed value 20 is the only argument this click ever passes to the item's
                // listener.
                m.listener.invoke(20)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            19 -> {
                val m: MissionCheckInItem = target as MissionCheckInItem
                val f = m.clickListener
                if (f != null) {
                    f()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            20 -> {
                val m: SearchFilterLayout = target as SearchFilterLayout
                m.visibility = 8
                // The changed flag must be computed before the pending values are copied over,
                // since after the copy both sets are equal and the flag would always be false.
                // Example: applied first filter A with pending B gives true; all three pending
                // values equal to the applied ones give false.
                val n =
                    if (m.firstFilter == m.pendingFirstFilter && m.secondFilter == m.pendingSecondFilter && m.thirdFilter == m.pendingThirdFilter) false else true
                m.firstFilter = m.pendingFirstFilter
                m.secondFilter = m.pendingSecondFilter
                m.thirdFilter = m.pendingThirdFilter
                // Pending choices are cleared to null once applied, so the next round starts with
                // no pending selection.
                m.pendingFirstFilter = null
                m.pendingSecondFilter = null
                m.pendingThirdFilter = null
                val k = m.onFilterChanged
                if (k != null) {
                    // The callback receives the changed flag and the three filters that are now
                    // applied.
                    k(n, m.firstFilter, m.secondFilter, m.thirdFilter)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                val m: SearchResultFragment = target as SearchResultFragment
                val activity = m.requireActivity()
                // Outside a SearchActivity nothing is shown and the click is only recorded.
                if (activity is SearchActivity) activity.showSearchInput()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            22 -> {
                // Opens a chooser for a SENDTO intent whose mailto address is string 2131886109,
                // then puts the same string on the clipboard under the label "user-id"; the
                // clipboard step runs whether or not a mail app is picked.
                val m: SettingsFragment2 = target as SettingsFragment2
                // 2131886109 is R.string.about_copyright_des
                m.startActivity(
                    Intent.createChooser(
                        Intent(
                            "android.intent.action.SENDTO",
                            Uri.parse("mailto:" + m.resources.getString(2131886109))
                        ), "Please select mail application"
                    )
                )
                (m.requireActivity().getSystemService(
                    "clipboard"
                ) as ClipboardManager).setPrimaryClip(
                    ClipData.newPlainText(
                        "user-id", m.resources.getString(
                            2131886109
                        )
                    )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            23 -> {
                val m: SettingsFragment = target as SettingsFragment
                val requireContext: Context = m.requireContext()
                // Starts AccountSettingActivity from the fragment's context rather than through
                // the fragment.
                requireContext.startActivity(
                    Intent(
                        requireContext,
                        AccountSettingActivity::class.java
                    )
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            24 -> {
                val m: AccountSettingFragment = target as AccountSettingFragment
                // When switchThree is checked the click unlinks "google"; otherwise it sets the
                // loading dialog's message, shows it, and starts a Google login through the
                // AuthManager from authManagerLazy.
                if ((m.binding!! as SettingsBinding).switchThree.isChecked) {
                    m.unlinkAccount("google")
                } else {
                    // 2131886140 is R.string.account_linking
                    m.mLoadingDialog.message = m.getString(2131886140)
                    m.mLoadingDialog.show()
                    (m.authManagerLazy.value as AuthManager).login(AuthType.AUTH_TYPE_GOOGLE)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            25 -> {
                val m: ChangeEmailFragment = target as ChangeEmailFragment
                val binding: EmailSettingsBinding = m.mInputEmailRoot
                val n: String = binding.verifyEmailInput.text.toString().trim()
                val email = m.currentEmail
                val idx = email.indexOf("@")
                // the typed text must match the part of the current address before "@"
                if (n != email.subSequence(0, idx).toString()) {
                    // On mismatch the verify field gets background 2131230918 and the handler
                    // returns early, so it records the click here because the shared tracking call
                    // at the end is skipped.
                    c0_2.X(m.requireContext(), m.getString(2131886378))
                    m.mInputEmailRoot.verifyEmailLayout.setBackgroundResource(2131230918)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val trim = m.mInputEmailRoot.newEmailInput.text.toString().trim()
                // The trimmed new address must match Patterns.EMAIL_ADDRESS; a bad address marks
                // the new-email field with the same background, and an address equal to the
                // current one is refused with its own message.
                if (!Patterns.EMAIL_ADDRESS.matcher(trim.trim()).matches()) {
                    m.mInputEmailRoot.newEmailLayout.setBackgroundResource(2131230918)
                    c0_2.X(m.requireContext(), m.getString(2131886371))
                } else if (trim == m.currentEmail) {
                    c0_2.X(m.requireContext(), m.getString(2131886379))
                } else {
                    // On success the progress is shown, the submit control is set unclickable and
                    // its text changed before changeEmail runs with the new address and
                    // verifyToken.
                    m.newEmail = trim.trim()
                    m.mInputEmailRoot.emailLoadingProgress.visibility = 0
                    m.mInputEmailRoot.emailSubmit.isClickable = false
                    m.mInputEmailRoot.emailSubmitText.text = m.getString(2131886386)
                    m.getViewModel().changeEmail(m.newEmail, m.verifyToken)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            26 -> {
                val m: ShareDialogFragment = target as ShareDialogFragment
                m.y(false, false)
                val context = m.requireContext()
                // The title is cast to a non-null String, while description, link and image may be
                // null when passed to AndroidShareUtils.shareText.
                val s = m.titleLazy.value as String
                AndroidShareUtils.shareText(
                    context,
                    s,
                    m.descriptionLazy.value as String?,
                    m.linkLazy.value as String?,
                    m.imageLazy.value as String?
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // Any unmatched kind lands here and the target must be an ActionDialog; after its
                // own handleClick, the dialog's data, if set, is reported with its id as text, the
                // fixed "2", name, type and link.
                val m: BaseActionDialog = target as ActionDialog
                m.handleClick(v)
                val f = m.data
                if (f != null) {
                    SensorsAnalytics.trackDialogClick(
                        f.id.toString(), "2", f.name, f.type, f.link
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
