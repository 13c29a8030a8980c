/*
 * Switches the bottom navigation's tabs by fragment transactions. showTab hides every fragment
 * tagged main_tab_ except the chosen one and shows that one, making it from tabs the first time.
 * The chosen tab id lives in MainViewModel, so it survives recreation, and showDiscover lets the
 * activity jump to a discover page. The view also subscribes to the popup view model and shows
 * each act it emits as a dialog.
 */
package com.fentalix.app.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.MainTabBinding
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.discover.ActPopupDialogFragment
import com.fentalix.app.ui.discover.DiscoverFragment
import com.fentalix.app.ui.discover.PopupActViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import com.fentalix.app.ui.home.HomeFragment
import com.fentalix.app.ui.library.LibraryFragment
import com.fentalix.app.ui.mine.MineFragment

/**
 * The main screen: a bottom navigation whose tabs each show their screen in the fragment
 * container; a tab's fragment is made once and then hidden or shown.
 */
class MainFragment : BaseBindingFragment<MainTabBinding>() {

    /** The screen of each tab of the bottom navigation, by its menu item id. */
    private val tabs: Map<Int, () -> Fragment> = mapOf(
        R.id.tab_library to { LibraryFragment() },
        R.id.tab_home to { HomeFragment() },
        R.id.tab_discover to { DiscoverFragment() },
        R.id.tab_mine to { MineFragment() },
    )

    val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /** The activity popups of the main screen. */
    private val popupViewModel: PopupActViewModel by lazy {
        ViewModelProvider(this, PopupActViewModel.Factory()).get(PopupActViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainTabBinding =
        MainTabBinding.bind(inflater.inflate(R.layout.main_tab, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navigation = binding!!.navigationView
        // Each tab's icon keeps its own shape and colour; the default tint would make them one colour.
        navigation.itemIconTintList = null
        // Returning true makes the navigation mark the item as selected.
        navigation.setOnItemSelectedListener { item ->
            showTab(item.itemId)
            viewModel.selectedTab = item.itemId
            true
        }
        // Selecting the stored item runs the listener above; the explicit showTab after it then
        // finds the tab's fragment and only shows it.
        navigation.selectedItemId = viewModel.selectedTab
        showTab(viewModel.selectedTab)
        addDisposables(popupViewModel.actSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { act ->
            if (isStateSaved) return@subscribe
            ActPopupDialogFragment().apply { mPopupAct = act }.show(childFragmentManager, "act_popup")
            popupViewModel.markShown(act)
        })
        // Acts are requested only on first creation, so a recreated view does not ask for them
        // again.
        if (savedInstanceState == null) popupViewModel.requestActs(POPUP_POSITION)
    }

    /**
     * Shows the discover tab at its [page] (0 the rankings), or at the page of the channel
     * [channelId] once the channels are there.
     */
    fun showDiscover(page: Int?, channelId: String?) {
        // Setting the item runs the listener, whose showTab commits at once, so the discover
        // fragment exists for the lookup below.
        binding!!.navigationView.selectedItemId = R.id.tab_discover
        val discover = childFragmentManager.findFragmentByTag("main_tab_${R.id.tab_discover}") as DiscoverFragment
        discover.showPage(page, channelId)
    }

    private fun showTab(itemId: Int) {
        val fragments = childFragmentManager
        val tag = "main_tab_$itemId"
        val transaction = fragments.beginTransaction()
        // Only tab fragments are hidden; other children, such as the act popup dialog, are left
        // alone.
        fragments.fragments.filter { it.tag != tag && it.tag?.startsWith("main_tab_") == true }
            .forEach { transaction.hide(it) }
        val shown = fragments.findFragmentByTag(tag)
        if (shown != null) {
            transaction.show(shown)
        } else {
            // An id that is not in tabs returns before the commit, so nothing is hidden either.
            val create = tabs[itemId] ?: return
            transaction.add(R.id.fragmentContainerView, create(), tag)
        }
        transaction.commitNow()
    }

    companion object {
        /** The screen position of the popup acts that the main screen shows. */
        const val POPUP_POSITION = 1
    }
}
