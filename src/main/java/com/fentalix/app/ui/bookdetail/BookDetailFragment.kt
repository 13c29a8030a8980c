/*
 * Builds the book detail page from separate streams of BookDetailViewModel. Each emission stores
 * its part in a field of this fragment and calls buildModels, which rebuilds the whole epoxy list
 * from whatever parts have arrived so far. Nothing is shown until the book itself arrives, and the
 * comment section shows a loading row until both the score and the comments are there. Taps open
 * dialogs, fragments or activities, and actions taken for the user go through requireLogin first.
 */
package com.fentalix.app.ui.bookdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.norvivan.nsreader.injection.RepositoryInjector
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DetailListBinding
import app.bookdetail.LoadingDialog
import app.comment.Comment
import app.model2.Book
import app.model2.BookDetailScoreInfo
import app.model2.RewardTopThree
import app.state.LoadState
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.bookdetail.index.BookIndexFragment
import com.fentalix.app.ui.bookdetail.topfans.TopFansFragment
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopFansItemModel
import com.fentalix.app.ui.comment.CommentActivity
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailBookIntroItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCatalogItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentAddItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentEmptyItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCommentTitleItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailCoverHeaderItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailLoadingItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailSpaceItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.stripBooks
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel
import com.fentalix.app.ui.bookdetail.epoxy_models.DetailTopTips_
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.reader.ReaderActivity
import bookset.BookSetEndRecommendList
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The detail page of one book: its head, introduction, catalog, score and first comments, the tips
 * of what of it is free and the books recommended with it, built as epoxy models from what
 * [BookDetailViewModel] fetches; a book that can't be had shows the error state, and a tap on it
 * asks again.
 */
class BookDetailFragment : BaseBindingFragment<DetailListBinding>() {

    companion object {
        /** Comments shown on the page; the rest are on the comment screen. */
        const val COMMENT_COUNT = 3

        /**
         * The keys must match the lazy readers of bookId, sourcePage and pageId below.
         */
        fun newInstance(bookId: Int, sourcePage: String, pageId: Int) = BookDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("book_id", bookId)
                putString("source_page", sourcePage)
                putInt("page_id", pageId)
            }
        }

        /** The toolbar's menu: add the book to the library. */
        @JvmStatic
        fun onToolbarMenuItemClick(fragment: BookDetailFragment, item: MenuItem): Boolean {
            if (item.itemId == R.id.detail_addLib) {
                fragment.requireLogin(sourcePage = "book_detail") {
                    // The dialog is shown before the request and is dismissed by completedSubject
                    // or addFailedSubject when the request ends.
                    fragment.mLoadingDialog.show()
                    fragment.viewModel().addToLibrary(fragment.bookId)
                }
                return true
            }
            if (item.itemId == R.id.detail_report) {
                fragment.reportBook()
                return true
            }
            // Any other item is left to the toolbar as unhandled.
            return false
        }
    }

    /**
     * Read once from the arguments; a missing book_id or page_id reads as 0.
     */
    val bookId by lazy { requireArguments().getInt("book_id") }
    val sourcePage by lazy { requireArguments().getString("source_page").orEmpty() }
    val pageId by lazy { requireArguments().getInt("page_id") }

    /**
     * Scoped to the fragment, so it outlives the view; its subjects may already hold results when
     * the view is made again, which the check at the end of onViewCreated uses.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BookDetailViewModel.Factory()).get(BookDetailViewModel::class.java)
    }

    /**
     * Gives the companion's menu handler access to the private view model.
     */
    fun viewModel() = viewModel

    private val reportViewModel by lazy {
        ViewModelProvider(this, ReportBookViewModel.ReportBookViewModelFactory()).get(ReportBookViewModel::class.java)
    }

    /** Shown while the book goes into the library. */
    val mLoadingDialog by lazy { LoadingDialog(requireContext()) }

    /** The actions popup of the tapped comment, while it shows. */
    var highlightHandler: HighlightHandler? = null

    /**
     * Parts of the page as they arrive; null means not yet received. buildModels builds nothing
     * without book, skips the tips without free, and shows the loading row while scoreInfo or
     * comments is null.
     */
    private var book: Book? = null
    private var scoreInfo: BookDetailScoreInfo? = null
    private var comments: List<Comment>? = null
    private var topFans: RewardTopThree? = null
    private var recommend: BookSetEndRecommendList? = null
    private var free: Boolean? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailListBinding =
        DetailListBinding.bind(inflater.inflate(R.layout.fragment_book_detail, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.inflateMenu(R.menu.book_detail)
        binding.toolbar.setOnMenuItemClickListener { onToolbarMenuItemClick(this, it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        // A tap on the error state asks for the book again.
        binding.statusLayout.setOnClickListener {
            if (binding.statusLayout.state == StatusLayout.State.ERROR) {
                binding.statusLayout.setState(StatusLayout.State.LOADING, false)
                viewModel.requestBookDetail(bookId)
            }
        }

        addDisposables(
            viewModel.bookSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val state = result.state
                // An error keeps any earlier book in its field; a result with neither an error nor
                // data changes nothing.
                if (state is LoadState.Error) {
                    binding.statusLayout.setState(StatusLayout.State.ERROR, true)
                } else if (result.data != null) {
                    book = result.data
                    binding.toolbar.title = result.data.name
                    binding.statusLayout.setState(StatusLayout.State.CONTENT, false)
                    buildModels()
                }
            },
            viewModel.topFansSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Each part below is stored and the page rebuilt, in whatever order the parts
                // arrive.
                topFans = it
                buildModels()
            },
            viewModel.recommendSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                recommend = it
                buildModels()
            },
            viewModel.freeInfoSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                free = it
                buildModels()
            },
            viewModel.scoreSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                scoreInfo = it
                buildModels()
            },
            viewModel.commentsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // A reply without a page counts as no comments, so the empty row shows rather than
                // the loading row.
                comments = it.data?.data ?: emptyList()
                buildModels()
            },
            viewModel.completedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                mLoadingDialog.dismiss()
                Toast.makeText(requireContext(), R.string.detail_added_library, Toast.LENGTH_SHORT).show()
            },
            viewModel.messageSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            },
            reportViewModel.reportChapterIssuesState.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val state = result.state
                val message = if (state is LoadState.Error) state.desc else result.data?.message.orEmpty()
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            },
            viewModel.addFailedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                mLoadingDialog.dismiss()
                Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
            }
        )
        // Asks only when the view model has no book yet: coming back from the index or fan pages
        // rebuilds this view, and the book already loaded is reused.
        if (viewModel.bookSubject.value == null) {
            viewModel.requestBookDetail(bookId)
        }
    }

    /** Opens the report dialog of the book; the chosen issue is sent as the book's report. */
    fun reportBook() {
        val dialog = BookReportDialog.newInstance(false)
        // The issue is reported against this page's bookId; the result is shown from
        // reportChapterIssuesState.
        dialog.onIssueReport = { issue -> reportViewModel.reportChapterIssues(bookId, issue) }
        dialog.show(childFragmentManager, "BookReportDialog")
    }

    /** The comment shown at [position], or its reply [subPosition] when that is not -1. */
    fun commentAt(position: Int, subPosition: Int): Comment? {
        // For example, commentAt(1, -1) gives the second comment and commentAt(1, 0) gives its
        // first reply; any negative subPosition gives the comment itself, and an index out of
        // range gives null.
        val comment = comments?.getOrNull(position) ?: return null
        return if (subPosition < 0) comment else comment.replay?.getOrNull(subPosition)
    }

    /**
     * The actions of a tapped comment, in a popup under its row: delete for the user's own comment
     * or block its writer, and report it.
     */
    fun showCommentActions(row: View, comment: Comment, position: Int) {
        // An earlier popup that is still open is handed to its HighlightHandler before a new one
        // replaces it.
        highlightHandler?.handle()
        val context = requireContext()
        val actions = LinearLayout(context)
        val more = MaterialButton(context).apply {
            // The button says delete when comment.userId equals
            // RepositoryInjector.getStoreCount(), and block otherwise; CommentMoreListener gets -1
            // as the sub-position, meaning the top-level comment.
            setText(if (comment.userId == RepositoryInjector.getStoreCount()) R.string.comment_action_delete else R.string.comment_action_block)
            setOnClickListener(CommentMoreListener(comment.userId, this@BookDetailFragment, position, -1))
        }
        val report = MaterialButton(context).apply {
            setText(R.string.comment_action_report)
            setOnClickListener(CommentReportListener(this@BookDetailFragment, comment.commentId))
        }
        actions.addView(more)
        actions.addView(report)
        val popup = PopupWindow(actions, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        highlightHandler = HighlightHandler(row, popup)
        // Clears the row's highlight and drops the handler, so the next tap starts with no popup
        // to handle.
        popup.setOnDismissListener {
            row.isActivated = false
            highlightHandler = null
        }
        popup.showAsDropDown(row)
    }

    /** Opens the review dialog; a posted review reloads the book, whose score it changes, with its comments. */
    fun writeReview(book: Book) {
        requireLogin(sourcePage = "book_detail") {
            val dialog = CommentEditDialog.newInstance(book.id)
            // The reload goes through bookSubject, whose new value rebuilds the page via
            // buildModels.
            dialog.onPosted = { viewModel.requestBookDetail(book.id) }
            dialog.show(childFragmentManager, "CommentEditDialog")
        }
    }

    /** Opens the book's index over the page; back returns to it. */
    fun openIndex(book: Book) {
        // This fragment's view is destroyed while the index shows and made again on back, which
        // the check at the end of onViewCreated relies on.
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, BookIndexFragment.newInstance(book.id), "BookIndexFragment")
            .addToBackStack(null)
            .commit()
    }

    /** Opens the book's fan ranking over the page; back returns to it. */
    fun openTopFans(book: Book) {
        parentFragmentManager.beginTransaction()
            .replace(android.R.id.content, TopFansFragment.newInstance(book.id), "TopFansFragment")
            .addToBackStack(null)
            .commit()
    }

    /** Opens all the book's comments. */
    fun openComments(book: Book) {
        startActivity(Intent(requireContext(), CommentActivity::class.java).putExtra("book_id", book.id.toString()))
    }

    private fun buildModels() {
        // Every emission rebuilds the full list; epoxy matches rows by id across builds, so each
        // row's id must stay stable and unique.
        val book = book ?: return
        // Pager info is looked up with pageId as a string key, so page id 7 reads key "7"; a
        // missing entry, or a weak entry already collected, leaves the pager row out.
        val pagerInfo = WeakListenerRegistry.registry[pageId.toString()]?.get()
        binding?.recyclerView?.withModels {
            if (pagerInfo != null) {
                // A tap at an index opens that strip book with the same source page and page id,
                // so its page shows the same pager.
                DetailTopViewPagerItemModel().withDefaultId()
                    .bookDetailViewPagerInfo(pagerInfo)
                    .listenerSelect { index ->
                        BookDetailActivity.start(requireContext(), pagerInfo.stripBooks()[index].first.toString(), sourcePage, pageId)
                    }
                    .addTo(this)
            }
            free?.let { whole ->
                DetailTopTips_(whole).withStableId()
                    .setTipsAction { ReaderActivity.start(requireContext(), book.id, 0) }
                    .addTo(this)
            }
            DetailCoverHeaderItemModel().withDetailCoverHeaderId().book(book).addTo(this)
            DetailBookIntroItemModel().withStableId().setBook(book).addTo(this)
            // Distinct id strings keep the two spacer rows from sharing one id.
            DetailSpaceItemModel().withDetailSpaceId("intro").addTo(this)
            DetailCatalogItemModel().withStableId().setBook(book)
                .setCatalogListener { openIndex(book) }
                .addTo(this)
            DetailSpaceItemModel().withDetailSpaceId("catalog").addTo(this)
            // The fan row shows only when at least one fan is listed.
            topFans?.takeIf { it.list.isNotEmpty() }?.let { top ->
                DetailTopFansItemModel(top) { openTopFans(book) }.addTo(this)
            }
            // Recommendation rows are keyed by book id. Opening one passes source "book_detail"
            // and the default page id 0, so that page shows a pager row only if something is
            // registered under page id 0.
            recommend?.let { recommend ->
                recommend.list.forEachIndexed { index, other ->
                    DetailRecommendBookItemModel().withDetailRecommendId("recommend_${other.id}")
                        .book(other)
                        .recommend(recommend)
                        .sensorData(ItemSensorData(other.id.toString(), index, index, recommendId = recommend.posId.toString()))
                        .realPos(index)
                        .listener { tapped, _, _ -> BookDetailActivity.start(requireContext(), tapped.id.toString(), "book_detail") }
                        .addTo(this)
                }
            }
            val scoreInfo = scoreInfo
            val comments = comments
            // The comment section waits for both parts: with the score in but no comments yet, the
            // page ends with a single loading row.
            if (scoreInfo == null || comments == null) {
                DetailLoadingItemModel().withDetailLoadingId().addTo(this)
                return@withModels
            }
            DetailCommentAddItemModel().setDefaultId().setBookDetailScoreInfo(scoreInfo)
                .setCommentListener { writeReview(book) }
                .addTo(this)
            DetailCommentTitleItemModel().setDefaultId()
                .setListener { openComments(book) }
                .addTo(this)
            // An empty list shows the empty row, and the loop below then adds nothing.
            if (comments.isEmpty()) {
                DetailCommentEmptyItemModel().setDefaultId().addTo(this)
            }
            // Shows at most COMMENT_COUNT rows: of 5 comments, the first 3 show with indexes 0 to
            // 2, each keyed by its commentId.
            comments.take(COMMENT_COUNT).forEachIndexed { index, comment ->
                DetailCommentItemModel().setStringId("comment_${comment.commentId}")
                    .setComment(comment)
                    .setIndex(index)
                    .setListener { row, tapped, position -> showCommentActions(row, tapped, position) }
                    .addTo(this)
            }
        }
    }
}
