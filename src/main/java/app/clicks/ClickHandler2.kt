/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a target
 * object and an integer type. onClick casts the target to the class that type expects and runs
 * that screen's action. Most branches then call SensorsDataAutoTrackHelper.trackViewOnClick(v), so
 * the action runs before the click is recorded. The pairing of type and target is set by whoever
 * builds the listener, and a mismatch only fails when the click happens, with a
 * ClassCastException.
 */
package app.clicks

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import app.binding.ButtonCheckBinding
import app.bookdetail.LoadingDialog
import com.linecorp.linesdk.widget.LoginButton
import com.fentalix.app.ui.bookdetail.BookDetailFragment
import com.fentalix.app.ui.bookdetail.index.BookIndexFragment
import com.fentalix.app.ui.dialog.NormalDialog
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.feedback.submit.SubmitFeedBackActivity
import com.fentalix.app.ui.feedback.user.UserFeedBackFragment
import com.fentalix.app.ui.genre.epoxy_models.GenreItem
import com.fentalix.app.ui.genre.more.GenreMoreFragment
import com.fentalix.app.ui.history.HistoryFragment2
import com.fentalix.app.ui.home.epoxy_models.BookListItem
import com.fentalix.app.ui.library.LibraryBookInfoDialog
import com.fentalix.app.ui.login.LoginFragment
import com.fentalix.app.ui.message.NotificationFragment
import com.fentalix.app.ui.message.NotificationItem
import com.fentalix.app.ui.mine.RatingDialogFragment
import com.fentalix.app.ui.ranking.RankingFragment
import com.fentalix.app.ui.reader.dialog.exit.ExitGetVouchersDialog
import com.fentalix.app.ui.rewards.epoxy.MissionPointWallItem
import com.fentalix.app.ui.search.SearchBookByNameItem
import com.fentalix.app.ui.settings.SettingsFragment
import com.fentalix.app.ui.splash.PrivacyAgreementFragment
import com.fentalix.app.ui.web.Action
import com.fentalix.app.ui.web.MenuDialog
import com.fentalix.app.view.actiondialog.ActionDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tapjoy.Tapjoy
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.analytics.SensorsAnalytics
import kotlinx.coroutines.c0_2

// Shared click listener; type selects which target handles the click.
class ClickHandler2(val target:Any,val type:Int):View.OnClickListener {
    /**
     * type is a val and is read on every click, so one listener always performs the same action
     * for its target.
     */
    override fun onClick(v:View) {
        // Types 0 through 21 each name one target class, and any other value, negative or above
        // 21, falls to the ActionDialog branch.
        when(type){
            // Types 0, 4 and 14 hand the whole click to a static helper on the target's class,
            // with no tracking call in this method.
            0 -> LoginButton.d(target as LoginButton,v)
            1 -> {
                val fragment = target as BookDetailFragment
                // Reloads the detail for the fragment's current bookId and switches the state
                // helper to its loading view, so the screen shows progress while the request runs.
                fragment.viewModel().requestBookDetail(fragment.bookId)
                fragment.mStateHelper.showLoading()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val fragment = target as BookIndexFragment
                // finishAfterTransition lets the activity play its exit transition where the
                // platform supports it, instead of closing at once.
                ActivityCompat.finishAfterTransition(fragment.requireActivity())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                val dialog = target as NormalDialog
                // The confirm action runs before dismiss, so any work it does happens while the
                // dialog is still showing.
                dialog.confirmAction.invoke()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> DiscoverFragment.handleClick(target as DiscoverFragment,v)
            5 -> {
                val fragment = target as UserFeedBackFragment
                val context = fragment.requireContext()
                // Request code 100 is the value the fragment's result callback must match to
                // recognise a return from the feedback screen.
                fragment.startActivityForResult(Intent(context, SubmitFeedBackActivity::class.java), 100)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                val item = target as GenreItem
                // If genreClickListener is null, the click does nothing apart from tracking.
                item.genreClickListener?.invoke(item.genre)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                val fragment = target as GenreMoreFragment
                fragment.requireActivity().onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val dialog = target as HistoryFragment2
                val listener = dialog.listener
                if (listener != null) {
                    // The binding must be non-null and a ButtonCheckBinding, or this throws. The
                    // dialog is dismissed whether or not a listener is set.
                    listener.onConfirm((dialog.binding!! as ButtonCheckBinding).checkBox.isChecked)
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val item = target as BookListItem
                // The recommend object and its position are passed separately, and a null
                // onBookClick skips the callback.
                item.onBookClick?.invoke(item.book, item.recommend, item.recommend.position, item.sensorData)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            10 -> {
                val dialog = target as LibraryBookInfoDialog
                val bookInfo = dialog.bookInfo
                // With no bookInfo the confirm callback is skipped, but the dialog still closes.
                if (bookInfo != null) {
                    dialog.onConfirm.invoke(bookInfo)
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            11 -> {
                val fragment = target as LoginFragment
                // activity is nullable here, so a click after the fragment detaches does nothing
                // instead of throwing, unlike the requireActivity calls in other branches.
                fragment.activity?.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            12 -> {
                val fragment = target as NotificationFragment
                // In edit mode a click only leaves edit mode, and outside it the click goes back
                // through the activity.
                if (fragment.isEditMode) {
                    fragment.exitEditMode()
                } else {
                    fragment.requireActivity().onBackPressed()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            13 -> {
                val item = target as NotificationItem
                // Outside edit mode the click does nothing here. In edit mode it reports the
                // flipped selection: an item with isChecked true sends false for its message id,
                // and the item's own state is left for the callback to update.
                if (item.isEditing) {
                    item.onCheckedChange?.invoke(item.message.id, !item.isChecked)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            14 -> RatingDialogFragment.onSubmitClick(target as RatingDialogFragment,v)
            15 -> {
                val fragment = target as RankingFragment
                fragment.viewModel().retry()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            16 -> {
                val dialog = target as ExitGetVouchersDialog
                val source = dialog.source
                // The click is recorded with the offerwall label before any check, so it is logged
                // even when nothing can be shown.
                SensorsAnalytics.trackExitDialogClick(dialog.bookId, source, dialog.chapterId, "offerwall")
                // Content is shown only when Tapjoy is connected and the placement reports content
                // available, and both failure paths show the same message from the string
                // resource.
                if (Tapjoy.isConnected()) {
                    if (dialog.mOfferwallPlacement.isContentAvailable) {
                        (dialog.loadingDialog as LoadingDialog).show()
                        // Ready content is shown at once. Otherwise showWhenReady is set so it can
                        // be shown later. requestContent is called in both cases, after the
                        // loading dialog appears.
                        if (dialog.mOfferwallPlacement.isContentReady) {
                            dialog.mOfferwallPlacement.showContent()
                        } else {
                            dialog.showWhenReady = true
                        }
                        dialog.mOfferwallPlacement.requestContent()
                    } else {
                        c0_2.X(dialog.requireContext(), dialog.getString(2131886833))
                    }
                } else {
                    c0_2.X(dialog.requireContext(), dialog.getString(2131886833))
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            17 -> {
                val item = target as MissionPointWallItem
                item.onPointWallClick?.invoke(item.pointWall)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            18 -> {
                val item = target as SearchBookByNameItem
                item.listener.invoke(item.book)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            19 -> {
                val fragment = target as SettingsFragment
                // Clears the cache through the view model's cache helper, with no confirmation
                // step in this branch.
                fragment.viewModel().cacheHelper().clear()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            20 -> {
                val fragment = target as PrivacyAgreementFragment
                // Finishes the whole activity rather than only the fragment.
                fragment.requireActivity().finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            21 -> {
                val dialog = target as MenuDialog
                // Reports Action.BACK to the optional callback, then dismisses whether or not a
                // callback is set.
                dialog.onActionClick?.invoke(Action.BACK)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> {
                // The dialog is dismissed before the analytics and its clickListener run, so the
                // listener acts on a dialog that is already closed.
                val dialog = target as ActionDialog
                dialog.dismiss()
                val event = dialog.event
                // Analytics fire only when the dialog has an event, and the event id is sent as a
                // string to both loggers.
                if (event != null) {
                    val position = dialog.position
                    val eventId = event.id.toString()
                    // The bundle carries position and event_id together with the
                    // event_dialog_click name.
                    AnalyticsConfig.mFbLogger.a(
                        bundleOf("position" to position, "event_id" to eventId),
                        "event_dialog_click"
                    )
                    // Sends the event's tracking source, title and id along with the fixed action
                    // value "2".
                    SensorsAnalytics.trackDialogAction(
                        event.id.toString(), "2", event.trackingSource, event.trackingTitle, event.trackingId
                    )
                }
                // clickListener must be set before the click. Without one this throws after the
                // dialog is already dismissed, and the tracking call below is not reached.
                dialog.clickListener!!.onClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

    }

}
