/*
 * Sets up the shared list screen for feeds built by a HomeController. showFeed wires a grid with
 * the controller's span count, the controller, the visibility tracker, a load-more scroll
 * listener, pull to refresh and the state layout, and it returns the scroll listener to the
 * subclass. Pull to refresh and the error retry both mark that listener as having more data and
 * then call the subclass's reload. The tracker stays attached from showFeed until onDestroyView,
 * which also drops any visibility check still posted on the root view. showFeed must run before
 * mStateHelper is read, because it is the only place that assigns it.
 */
package com.fentalix.app.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SwipeRefreshListBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.fentalix.app.widgets.DefaultStateHelper

/**
 * A feed that a [HomeController] builds, as the home feed and a store channel's page show one: its
 * recommendation blocks in a grid, then further books page by page as the list is scrolled to its
 * end; pull to refresh and the error state's retry load it again from its first page ([reload]).
 */
abstract class FeedFragment : BaseBindingFragment<SwipeRefreshListBinding>() {

    /**
     * Assigned only in showFeed, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * One tracker per fragment: it is attached to the list in showFeed and detached in
     * onDestroyView.
     */
    private val visibilityTracker = EpoxyVisibilityTracker()

    /** Checks which items are in sight once a model build has settled (see the build listeners). */
    val runnable = Runnable { visibilityTracker.requestVisibilityCheck() }

    /** Loads the feed again from its first page (its callers first tell the list it has further pages). */
    protected abstract fun reload()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SwipeRefreshListBinding =
        SwipeRefreshListBinding.bind(inflater.inflate(R.layout.fragment_home, container, false))

    override fun onDestroyView() {
        // The runnable is removed first, so a check posted on the root view cannot run against a
        // tracker that is already detached.
        binding?.root?.removeCallbacks(runnable)
        visibilityTracker.detach(binding!!.epoxyRecyclerView)
        super.onDestroyView()
    }

    /**
     * Shows [controller]'s models in the list's grid, tells [buildListener] of each build, and
     * scrolls with the listener that [loadMore] makes for the grid, which it returns; sets up the
     * pull to refresh and [mStateHelper].
     */
    protected fun <L : LoadMoreRecyclerViewScrollListener> showFeed(
        controller: HomeController,
        buildListener: OnModelBuildFinishedListener,
        loadMore: (GridLayoutManager) -> L
    ): L {
        // The binding is non-null only while the view exists, so showFeed must be called between
        // view creation and onDestroyView.
        val binding = binding!!
        val layoutManager = GridLayoutManager(requireContext(), controller.gridSpanCount)
        // The lookup gives each model its share of the grid's spans, e.g. 4 of 12 for a book in a
        // grid of three.
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        binding.epoxyRecyclerView.layoutManager = layoutManager
        binding.epoxyRecyclerView.setController(controller)
        controller.addModelBuildListener(buildListener)
        visibilityTracker.attach(binding.epoxyRecyclerView)
        // The listener gets the same layout manager the list uses, so it reads the positions of
        // this grid.
        val loadMoreListener = loadMore(layoutManager)
        binding.epoxyRecyclerView.addOnScrollListener(loadMoreListener)
        binding.refreshLayout.setOnRefreshListener {
            // A list that reached its end earlier is opened for paging again before the first page
            // is reloaded.
            loadMoreListener.setHasMoreData(true)
            reload()
        }
        mStateHelper = DefaultStateHelper(binding.statusLayout).apply {
            // Tied to the view's lifecycle owner, which ends at onDestroyView rather than with the
            // fragment.
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                // Retry shows the loading state first, and the next result that reload produces
                // replaces it.
                showLoading()
                loadMoreListener.setHasMoreData(true)
                reload()
            }
            setEmptyState(R.drawable.home_cover_placeholder, getString(R.string.home_empty))
        }
        return loadMoreListener
    }
}
