/*
 * Shows every book of one recommendation block in an Epoxy list. onViewCreated reads the block id
 * and the title from the arguments, hands the id to the view model, subscribes to its result
 * stream and starts the first request. Each result ends the pull-to-refresh spinner and switches
 * the state view to error, empty or content. A successful result replaces books and rebuilds the
 * controller's models; taps on books and tags start other activities.
 */
package com.fentalix.app.ui.home.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.binding.ToolbarListBinding
import app.model2.Book
import app.state.LoadState
import com.airbnb.epoxy.EpoxyController
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.tag.TagBookListActivity
import com.fentalix.app.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The "more" page of a recommendation block (the route /more/{id}): all of its books under its
 * name; a tap on a book opens it, a tap on a tag opens the tag's books, back leaves the page.
 */
class HomeMoreFragment : BaseBindingFragment<ToolbarListBinding>() {

    /**
     * Scoped to this fragment, so the view model and its last result outlive a rebuilt view; it is
     * made on the first read of value.
     */
    val viewModelLazy: Lazy<HomeMoreViewModel> = lazy { ViewModelProvider(this).get(HomeMoreViewModel::class.java) }

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Replaced as a whole by each successful result; buildModels reads it on every model build.
     */
    private var books: List<Book> = emptyList()

    private val controller = object : EpoxyController() {
        override fun buildModels() {
            // Each id includes the index, so the same book listed twice still gets distinct ids;
            // the index also fills both position fields of the tracking data. A tag tap passes the
            // tag text as both the tag id and the name.
            books.forEachIndexed { index, book ->
                BookMoreListItemModel().setId("more ${book.id} $index")
                    .setSensorData(ItemSensorData(book.id.toString(), index, index))
                    .setItemClickListener { tag: String -> TagBookListActivity.start(requireContext(), tag, tag) }
                    .apply {
                        this.book = book
                        requiredFlags.set(0)
                        listener = { clicked: Book ->
                            BookDetailActivity.start(requireContext(), clicked.id.toString(), getPageName())
                        }
                    }
                    .addTo(this)
            }
        }
    }

    override fun getPageName(): String = "more"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding =
        ToolbarListBinding.bind(inflater.inflate(R.layout.toolbar_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val viewModel = viewModelLazy.value
        // The id must be in place before requestList; a missing argument becomes an empty id.
        viewModel.tjId = requireArguments().getString(ARG_ID).orEmpty()
        binding.title.text = requireArguments().getString(ARG_NAME).orEmpty()
        binding.toolbar.setNavigationIcon(R.drawable.login_back)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.list.setController(controller)
        binding.refresh.setOnRefreshListener { viewModel.requestList() }
        mStateHelper = DefaultStateHelper(binding.status).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                viewModel.requestList()
                showLoading()
            }
            setEmptyState(R.drawable.home_cover_placeholder, getString(R.string.home_empty))
        }
        // The subject replays its latest value, so after the view is rebuilt the last result shows
        // at once.
        addDisposables(viewModel.recommend.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
            binding.refresh.isRefreshing = false
            val recommend = result.data
            when {
                result.state is LoadState.Error -> {
                    // A non-empty description from the error replaces the error text; an empty one
                    // leaves the text set earlier.
                    result.state.desc.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                    mStateHelper.showError()
                }
                recommend == null || recommend.books.isEmpty() -> mStateHelper.showEmpty()
                else -> {
                    // An empty title argument lets the block's own name fill the toolbar, while a
                    // title given in the arguments always wins.
                    if (binding.title.text.isEmpty()) binding.title.text = recommend.name
                    books = recommend.books
                    controller.requestModelBuild()
                    mStateHelper.showContent()
                }
            }
        })
        // The state view shows loading until the first result arrives through the subscription
        // above.
        mStateHelper.showLoading()
        viewModel.requestList()
    }

    companion object {
        private const val ARG_ID = "tj_id"
        private const val ARG_NAME = "name"

        /** The page of the block [tjId], titled [name] (empty for the block's own). */
        fun newInstance(tjId: String, name: String): HomeMoreFragment =
            HomeMoreFragment().apply { arguments = bundleOf(ARG_ID to tjId, ARG_NAME to name) }
    }
}
