/*
 * One callback object implements several listener and continuation interfaces, and each override
 * casts target to the single type it expects, so a target of the wrong type fails with
 * ClassCastException. Item clicks branch on kind: 3 opens feedback detail, and any other value
 * treats target as a MoveFolderDialog. The task continuation deletes files matching one id across
 * three report directories. The remaining overrides forward a view model result, store a
 * component, forward a filter click, or refresh a payment screen on one menu item.
 */
package app.support.callbacks

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.crashlytics.internal.common.k0_2
import com.google.firebase.crashlytics.internal.common.z_2
import com.fentalix.app.ui.feedback.detail.FeedBackDetailActivity
import com.fentalix.app.ui.feedback.user.UserFeedBackFragment
import com.fentalix.app.ui.library.folder.FolderInfo
import com.fentalix.app.ui.library.folder.FolderListAdapter
import com.fentalix.app.ui.library.folder.MoveFolderDialog
import com.fentalix.app.ui.payment.PaymentFragment
import com.fentalix.app.ui.search.result.SearchFilterLayout
import com.fentalix.app.view.actiondialog.viewmodel.ActionTypeSixViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import deferred.DeferredValue
import deferred.ValueSource

import filestore.ReportFileStore
import filestore.SessionFileFilter

import group.deny.app.reader.BookPageView2

import nativecomponent.NativeComponent
import nativecomponent.NativeComponentHolder

import rxsingle.ResultEmitter
import rxsingle.SubscribeAction

import taskflow.PendingTask
import taskflow.TaskContinuation

import elritix.io.component.widget.FlowLayout

/**
 * Shared callback that acts on [target]; [kind] picks the item click behaviour.
 */
class ClickAndResultCallback constructor(
    val target: Any,
    val kind: Int
) :
    DeferredValue.Handler,
    TaskContinuation,
    BaseQuickAdapter.OnItemClickListener,
    Toolbar.h_2,
    BookPageView2.PageCallback,
    FlowLayout.ItemClickListener,
    SubscribeAction<Boolean>,
    okhttp3.l_2.b_2 {

    override fun onSubscribe(t: ResultEmitter<Boolean>) {
        // Emits the view model's current result as the single success value.
        t.onSuccess((target as ActionTypeSixViewModel).data.result)
    }

    /**
     * Stores the value read from source into the holder's componentRef, cast to NativeComponent.
     */
    override fun onResult(source: ValueSource) {
        (target as NativeComponentHolder).componentRef.set(source.get() as NativeComponent)
    }

    override fun onFlowItemClick(layout: FlowLayout, view: View, position: Int) {
        // The clicked position is not passed on; only the view identifies the filter item.
        SearchFilterLayout.onFilterItemClick(target as SearchFilterLayout, view)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        when (kind) {
            3 -> with(target as UserFeedBackFragment) {
                // The adapter's Long item id is narrowed to Int before it becomes the feed_id
                // extra.
                val feedId = feedbackAdapter.getItemId(position).toInt()
                val context = requireContext()
                val intent = Intent(context, FeedBackDetailActivity::class.java)
                intent.putExtra("feed_id", feedId)
                context.startActivity(intent)
            }
            else -> (target as MoveFolderDialog).let {
                // Reads the folder at the clicked position and reports its id to onFolderSelected,
                // then calls y(false, false) and disposes the dialog's disposable.
                val folderInfo = (it.adapterLazy.value as FolderListAdapter).data[position]
                val favFolderId = (folderInfo as FolderInfo).id
                it.onFolderSelected.invoke(favFolderId)
                it.y(false, false)
                it.disposable.dispose()
            }
        }

    }

    override fun then(task: PendingTask): Any {
        return with((target as k0_2)) {
            // On success, reportId comes from b() on the task result, and
            // SessionFileFilter(reportId) selects matching files in reportsDirectory,
            // priorityReportsDirectory and nativeReportsDirectory. Each match is deleted and the
            // continuation yields true.
            if (task.isSuccessful()) {
                val reportId =
                    (task.getResult() as z_2).b()
                val fileStore = b
                val fileFilter = SessionFileFilter(reportId)
                for (file in ReportFileStore.combine(
                    ReportFileStore.listFiles(fileStore.reportsDirectory, fileFilter),
                    ReportFileStore.listFiles(fileStore.priorityReportsDirectory, fileFilter),
                    ReportFileStore.listFiles(fileStore.nativeReportsDirectory, fileFilter)
                )) {
                    file.delete()
                }
                true
            } else {
                // On failure the continuation yields false without rethrowing the exception.
                task.getException()
                false
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as PaymentFragment).let { paymentFragment ->
            if (item.itemId == 2131362533) {
                // Only the menu item with this id sets refreshRequested before asking the view
                // model to refresh.
                paymentFragment.refreshRequested = true
                paymentFragment.getViewModel().refresh()
            }
        }
        // Every click is tracked and reported as handled, whatever the item.
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

}
