/*
 * Shows the rewards page's check-in row and runs the check-in itself. Loading the week goes
 * through viewModel.getSignList, whose result arrives on signSubject, is kept in sign and is
 * rebuilt into the list by controller. A tap on a cell reaches onCheckInClick, which records the
 * day in checkingIn and calls viewModel.checkIn. The result on checkInSubject opens the dialog,
 * clears checkingIn and loads the week again, so both flows end in a signSubject result.
 */
package com.fentalix.app.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding
import app.model2.WelfareSign
import app.model2.WelfareSignItem
import app.state.LoadState
import app.ui.checkin.CheckInDialog
import com.airbnb.epoxy.EpoxyController
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.rewards.epoxy.MissionCheckInItemModel
import com.fentalix.app.widgets.DefaultStateHelper

/**
 * The rewards page (the route /lottery) with its check-in row: the week's days from the server; a
 * tap on today, not yet signed, checks in and shows [CheckInDialog] with the prizes and the
 * recommendation, and the week is loaded again with today signed.
 */
class RewardsFragment : BaseBindingFragment<ToolbarListBinding>() {

    /**
     * Scoped to this fragment, so the week and the check-in state last as long as it does.
     */
    val viewModel: CheckInViewModel by lazy { ViewModelProvider(this).get(CheckInViewModel::class.java) }

    /**
     * Set in onViewCreated before the subscriptions that call it.
     */
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * The last week loaded; null until the first success, and while it is null the controller
     * builds no row.
     */
    private var sign: WelfareSign? = null

    /** The day being checked in, whose prize the dialog marks. */
    private var checkingIn: WelfareSignItem? = null

    /**
     * Reads sign only at build time, so every change to sign must be followed by
     * requestModelBuild.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels() {
            // A fixed id keeps the row the same item across rebuilds; the model's equality on sign
            // decides whether it is bound again.
            sign?.let { MissionCheckInItemModel(it, ::onCheckInClick).id("missionCheckIn").addTo(this) }
        }
    }

    override fun getPageName(): String = "lottery"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding =
        ToolbarListBinding.bind(inflater.inflate(R.layout.toolbar_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.title.text = getString(R.string.rewards_title)
        binding.toolbar.setNavigationIcon(R.drawable.login_back)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.setController(controller)
        binding.refresh.setOnRefreshListener { viewModel.getSignList() }
        mStateHelper = DefaultStateHelper(binding.status).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                viewModel.getSignList()
            }
        }
        addDisposables(
            viewModel.signSubject.subscribe { result ->
                binding.refresh.isRefreshing = false
                val state = result.state
                if (state is LoadState.Error) {
                    // An empty description leaves the helper's error text as it was.
                    state.desc.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                    mStateHelper.showError()
                    // Returning here keeps the previous sign and row under the error state.
                    return@subscribe
                }
                sign = result.data
                controller.requestModelBuild()
                mStateHelper.showContent()
            },
            viewModel.checkInSubject.subscribe { result ->
                val state = result.state
                val recommend = result.data
                if (state is LoadState.Error || recommend == null) {
                    Toast.makeText(requireContext(), (state as? LoadState.Error)?.desc, Toast.LENGTH_SHORT).show()
                } else {
                    CheckInDialog().apply {
                        title = recommend.dialogTitle
                        // Read before checkingIn is cleared below; for example the third day gives
                        // 2, a day not in the list gives -1, which marks no prize, and a null sign
                        // gives 0.
                        position = sign?.welfareList?.indexOf(checkingIn) ?: 0
                        this.recommend = recommend
                    }.show(childFragmentManager, "check_in")
                }
                // Clearing lets the next tap pass the guard in onCheckInClick, and the reload runs
                // after either outcome, so the row is refreshed from the server.
                checkingIn = null
                viewModel.getSignList()
            }
        )
        mStateHelper.showLoading()
        viewModel.getSignList()
    }

    /** A day not yet signed was tapped: only today's is checked in, once at a time. */
    private fun onCheckInClick(day: WelfareSignItem) {
        // For example a tap on yesterday, or a second tap while a check-in is pending, does
        // nothing.
        if (day.date != sign?.todayDate || checkingIn != null) return
        checkingIn = day
        viewModel.checkIn()
    }
}
