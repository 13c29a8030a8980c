package com.fentalix.app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.login.LoginActivity
import com.fentalix.app.view.actiondialog.ActionDialogDelegateFragment
import com.fentalix.app.view.actiondialog.ActionDialogRegistry
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * 页面名称。
     */
    open fun getPageName(): String? {
        // Whatever this returns is passed to route.format in onResume; with the null default, a %s
        // placeholder in the route becomes the text "null".
        return null
    }

    private var _binding: VB? = null
    val binding get() = _binding

    /**
     * True both before onCreateView and after onDestroyView, not only after destruction.
     */
    val isBindingDestroyed get() = binding == null

    protected val disposables = CompositeDisposable()

    /**
     * Login counts as done when RepositoryInjector.getStoreCount() is above zero; on the login
     * path onLoggedIn is not called, so the caller has to retry, for example from onActivityResult
     * when a requestCode was given.
     */
    fun requireLogin(
        requestCode: Int? = null,
        sourcePage: String? = null,
        onLoggedIn: () -> Unit
    ) {
        // 已登录则直接执行，否则跳转登录页
        if (RepositoryInjector.getStoreCount() > 0) {
            onLoggedIn.invoke()
        } else {
            if (requestCode == null) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    // The source_page extra is added only for a non-null sourcePage, on both
                    // paths.
                    intent.putExtra("source_page", sourcePage)
                }
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                // Sends the result back to this fragment's onActivityResult with the same
                // requestCode.
                startActivityForResult(intent, requestCode)
            }
        }
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = createBinding(inflater, container)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Subscriptions are disposed and the binding dropped before super.onDestroyView runs, so
        // no callback reaches a half-torn-down view through binding.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Keyed by the runtime subclass's simple name, so each page class opts in through the
        // registry; with no entry, no delegate is created or updated.
        ActionDialogRegistry.pageRoute[javaClass.simpleName]?.let { route ->
            val delegateFragment =
                requireActivity().supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
            // Reusing the tagged delegate keeps a single instance per activity; both paths pass
            // the formatted route.
            if (delegateFragment != null && delegateFragment is ActionDialogDelegateFragment) {
                delegateFragment.page = route.format(getPageName())
                // Passes the page value just assigned above, so the delegate refreshes with this
                // fragment's formatted route.
                delegateFragment.refreshPage(delegateFragment.page)
            } else {
                // commit, not commitNow: a child page resumes while the activity's manager is executing.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(
                        ActionDialogDelegateFragment.newInstance(route.format(getPageName())),
                        "ActionDialogDelegateFragment"
                    )
                    .commit()
            }
        }
        // Tracking runs after the delegate is updated or queued.
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * The lambda runs at once, so the subscription starts now and is disposed by the next
     * onDestroyView.
     */
    fun addDisposable(disposable: () -> Disposable) {
        disposables.add(disposable.invoke())
    }

    fun addDisposables(vararg disposable: Disposable) {
        disposables.addAll(*disposable)
    }
}
