/*
 * Has no view; on create it reads its page key and queries the repository once. The chain turns
 * the page's dialog map into a stream and keeps those whose startTime..endTime holds the current
 * second. It then checks each one's last show time in order and stops at the first due one, which
 * show opens and records through CacheClearTask. Disposables are cleared in onDestroy, so a late
 * result does not reach a destroyed fragment.
 */
package com.fentalix.app.view.actiondialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalix.app.BaseFragmentViewModel
import com.fentalix.app.CacheClearTask
import domain.ActionDialogPageData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * A fragment without a view that shows the user-action dialog of the page it is keyed to: the first
 * dialog of that position that runs now and whose interval since its last showing has passed.
 */
class ActionDialogDelegateFragment : Fragment() {

    var page: String = ""

    private val disposables = CompositeDisposable()

    private val viewModel by lazy {
        ViewModelProvider(this, BaseFragmentViewModel.Factory()).get(BaseFragmentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing page argument gives an empty key.
        page = requireArguments().getString(ARG_PAGE, "")
        refreshPage(page)
    }

    /** Loads the dialogs of [page] and shows the one that is due. */
    fun refreshPage(page: String) {
        val repository = viewModel.repository
        // In seconds, as the range test and the interval use; the same now holds for every dialog
        // in one refresh.
        val now = System.currentTimeMillis() / 1000
        // concatMap checks the dialogs one after another in map order, and firstElement stops at
        // the first due one, so later show times are not read. Example: a dialog last shown at
        // 1000 with interval 3600 is due from now = 4600 on. A dialog whose show-time query emits
        // nothing is skipped, and errors are swallowed, so a failed load shows nothing.
        disposables.add(repository.getPageData(page).toObservable()
            .flatMapIterable { it.values }
            .filter { now in it.startTime..it.endTime }
            .concatMap { data ->
                repository.getPageShowTime(data.id).firstElement().toObservable()
                    .filter { now - it.time >= data.interval }
                    .map { data }
            }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { }))
    }

    private fun show(data: ActionDialogPageData) {
        // A due dialog shows once while its copy still shows; showNow adds it before the next result looks.
        if (isStateSaved || !isAdded || parentFragmentManager.findFragmentByTag("ActionDialog") != null) return
        ActionDialog.newInstance(data).showNow(parentFragmentManager, "ActionDialog")
        // The show time is written off the main thread, as Room requires.
        disposables.add(Completable.fromAction(CacheClearTask(viewModel, data.id)).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val ARG_PAGE = "page"

        fun newInstance(page: String) = ActionDialogDelegateFragment().apply {
            arguments = bundleOf(ARG_PAGE to page)
        }
    }
}
