/*
 * Shows notifications from NotificationViewModel in an Epoxy list. Each messages emission sets the
 * list and rebuilds the models. The view model reloads the first page on refresh or retry and
 * appends a page when the scroll listener asks. Edit mode is a flag read by buildModels, and
 * checked holds the ids that the edit menu item deletes through the view model. The back callback
 * is enabled only in edit mode, so back ends edit mode first and otherwise leaves normally.
 */
package com.fentalix.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding
import app.model2.NewMessage
import app.navigation.DeepLinkRouter
import app.state.LoadState
import com.airbnb.epoxy.EpoxyController
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.fentalix.app.widgets.DefaultStateHelper
import group.deny.app.util.LinkUtils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The user's notifications (the route /notification), page by page. A tap opens the link in a
 * notification, a long press deletes it; in edit mode notifications are checked and the checked
 * ones deleted together, and back first leaves edit mode.
 */
class NotificationFragment : BaseBindingFragment<ToolbarListBinding>() {

    val viewModel: NotificationViewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    lateinit var mStateHelper: DefaultStateHelper

    var isEditMode = false
        private set

    /**
     * Holds message ids, not positions, so a check stays on its notification when the list
     * changes.
     */
    private val checked = HashSet<Int>()
    private var messages: List<NewMessage> = emptyList()
    private lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    private var editItem: MenuItem? = null
    /**
     * Starts disabled, so back behaves normally until edit mode turns the callback on.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitEditMode()
        }
    }

    private val controller = object : EpoxyController() {
        override fun buildModels() {
            // Model ids come from message ids, so rebuilds keep each row's identity; every model
            // is rebuilt with the current edit mode and check.
            messages.forEach { message ->
                NotificationItemModel().setIdString("message ${message.id}")
                    .setMessage(message)
                    .setEditMode(isEditMode)
                    .setSelected(message.id in checked)
                    .setListener(LinkUtils.OnLinkClickListener { url ->
                        DeepLinkRouter().openWithSource(requireContext(), url, getPageName())
                    })
                    .setDeleteListener { id: Int -> viewModel.delete(listOf(id)) }
                    .setSelectedListener { id: Int, select: Boolean ->
                        if (select) checked.add(id) else checked.remove(id)
                        requestModelBuild()
                    }
                    .addTo(this)
            }
        }
    }

    override fun getPageName(): String = "notification"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding =
        ToolbarListBinding.bind(inflater.inflate(R.layout.toolbar_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.title.text = getString(R.string.notification_title)
        binding.toolbar.setNavigationIcon(R.drawable.login_back)
        binding.toolbar.setNavigationOnClickListener {
            // In edit mode the arrow only leaves edit mode, as back does.
            if (isEditMode) exitEditMode() else requireActivity().onBackPressed()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        editItem = binding.toolbar.menu.add(R.string.notification_edit).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener {
                if (isEditMode) {
                    // toList copies the ids before exitEditMode clears checked; the view model
                    // filters by these ids later, when the delete succeeds.
                    viewModel.delete(checked.toList())
                    exitEditMode()
                } else {
                    enterEditMode()
                }
                true
            }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.setController(controller)
        loadMoreListener = object : LoadMoreRecyclerViewScrollListener(layoutManager) {
            override fun fetchMoreData() {
                // Marks a load as running so that scrolling does not ask again; every result
                // clears the mark.
                setIsLoadMore(true)
                viewModel.requestNotifications(true)
            }
        }
        binding.list.addOnScrollListener(loadMoreListener)
        binding.refresh.setOnRefreshListener { viewModel.requestNotifications(false) }
        mStateHelper = DefaultStateHelper(binding.status).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                // Drops requests that are still running, so a late reply cannot overwrite the
                // retried first page.
                viewModel.disposables.clear()
                viewModel.requestNotifications(false)
            }
            setEmptyState(R.drawable.ic_state_empty, getString(R.string.notification_empty))
        }
        addDisposables(viewModel.messages.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            binding.refresh.isRefreshing = false
            loadMoreListener.setIsLoadMore(false)
            val list = result.data
            // An error with nothing to show replaces the list with the error state, using the
            // server's text when it has any.
            if (result.state is LoadState.Error && list.isNullOrEmpty()) {
                result.state.desc.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                mStateHelper.showError()
                return@subscribe
            }
            // An error while a list is shown, for example a failed next page, keeps the list and
            // only shows a toast.
            if (result.state is LoadState.Error) {
                Toast.makeText(requireContext(), result.state.desc, Toast.LENGTH_SHORT).show()
            }
            // Only Success lets the listener fetch more; End and Error stop paging until a
            // first-page reload succeeds.
            loadMoreListener.setHasMoreData(result.state == LoadState.Success)
            messages = list.orEmpty()
            controller.requestModelBuild()
            // An empty first page, or a list emptied by deletes, shows the empty state.
            if (messages.isEmpty()) mStateHelper.showEmpty() else mStateHelper.showContent()
        })
        mStateHelper.showLoading()
        viewModel.requestNotifications(false)
    }

    private fun enterEditMode() {
        isEditMode = true
        backCallback.isEnabled = true
        editItem?.setTitle(R.string.notification_delete)
        controller.requestModelBuild()
    }

    /** Leaves edit mode with nothing checked. */
    fun exitEditMode() {
        isEditMode = false
        backCallback.isEnabled = false
        // Clearing the checks here means that entering edit mode again starts with nothing
        // checked.
        checked.clear()
        editItem?.setTitle(R.string.notification_edit)
        controller.requestModelBuild()
    }
}
