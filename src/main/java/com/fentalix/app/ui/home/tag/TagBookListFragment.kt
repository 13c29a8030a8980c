/*
 * Lists the books found for a tag name, page by page. onViewCreated sets up the toolbar, the list,
 * the scroll listener, refresh and the state view, then loads page 0. Each load runs a search, and
 * its result updates books, page and the scroll listener's flags before rebuilding the models. A
 * successful page 0, whether from the first load, a refresh or an error retry, clears the list;
 * later pages are appended as the user nears the end.
 */
package com.fentalix.app.ui.home.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding
import com.airbnb.epoxy.EpoxyController
import com.elritix.data.network.model.SearchBookModel
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.BookDetailActivity
import com.fentalix.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.fentalix.app.widgets.DefaultStateHelper
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The books of one tag, found by the tag's name page by page (v1/search.book); a tap on a book opens
 * it, a tap on another tag opens that tag's books, back leaves the screen.
 */
class TagBookListFragment : BaseBindingFragment<ToolbarListBinding>() {

    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Holds every loaded page in order for buildModels. Ids include the index, so a book repeated
     * across pages still gets a distinct id.
     */
    private val books = ArrayList<SearchBookModel>()
    /**
     * The last page that loaded successfully; the next scroll load asks for page + 1.
     */
    private var page = 0
    private lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener

    /**
     * Read from the host activity's intent on each use; a missing extra gives an empty name, which
     * is still searched.
     */
    private val tagName get() = requireActivity().intent.getStringExtra(TagBookListActivity.EXTRA_TAG_NAME).orEmpty()

    private val controller = object : EpoxyController() {
        override fun buildModels() {
            // A tag tap passes the tag text as both the tag id and the name of the next tag
            // screen.
            books.forEachIndexed { index, book ->
                TagListItemModel().setId("tag ${book.id} $index").setBook(book)
                    .setListener { clicked: SearchBookModel ->
                        BookDetailActivity.start(requireContext(), clicked.id.toString(), getPageName())
                    }
                    .setFlItemClickListener { tag: String, _: String -> TagBookListActivity.start(requireContext(), tag, tag) }
                    .addTo(this)
            }
        }
    }

    override fun getPageName(): String = "tag_books"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding =
        ToolbarListBinding.bind(inflater.inflate(R.layout.toolbar_list, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.title.text = tagName
        binding.toolbar.setNavigationIcon(R.drawable.login_back)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.setController(controller)
        // fetchMoreData sets the loading flag before asking for the next page, so scroll events
        // during the request start no other; load clears the flag on either outcome.
        loadMoreListener = object : LoadMoreRecyclerViewScrollListener(layoutManager) {
            override fun fetchMoreData() {
                setIsLoadMore(true)
                load(page + 1)
            }
        }
        binding.list.addOnScrollListener(loadMoreListener)
        binding.refresh.setOnRefreshListener { load(0) }
        mStateHelper = DefaultStateHelper(binding.status).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorRetry(getString(R.string.home_load_failed)) {
                showLoading()
                load(0)
            }
            setEmptyState(R.drawable.home_cover_placeholder, getString(R.string.home_empty))
        }
        mStateHelper.showLoading()
        load(0)
    }

    /** Loads the page [page] of the tag's books; page 0 starts the list again. */
    private fun load(page: Int) {
        addDisposables(
            RepositoryInjector.getSearchRepository()
                .searchBook(tagName, page, null, null, null, null, null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (total, found) ->
                    binding?.refresh?.isRefreshing = false
                    loadMoreListener.setIsLoadMore(false)
                    // page moves only on success, so a failed page is asked for again with the
                    // same number on the next scroll.
                    this.page = page
                    if (page == 0) books.clear()
                    books.addAll(found)
                    // More pages remain while fewer books are held than the total and the page was
                    // not empty. With a total of 45 and 20 books per page, pages 0, 1 and 2 bring
                    // the list to 20, 40 and 45, and the third stops further loads.
                    loadMoreListener.setHasMoreData(books.size < total && found.isNotEmpty())
                    controller.requestModelBuild()
                    if (books.isEmpty()) mStateHelper.showEmpty() else mStateHelper.showContent()
                }, { error ->
                    binding?.refresh?.isRefreshing = false
                    loadMoreListener.setIsLoadMore(false)
                    // A failed later page leaves the list as it is and only clears the loading
                    // flag, so scrolling retries; a failed page 0 shows the error view.
                    if (page == 0) {
                        error.message?.takeIf { it.isNotEmpty() }?.let { mStateHelper.setErrorText(it) }
                        mStateHelper.showError()
                    }
                })
        )
    }
}
