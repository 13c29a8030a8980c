/*
 * A paged comment screen driven by CommentViewModel. The fragment asks the view model for pages,
 * votes, deletes, blocks and reports, and each outcome comes back on its own subject, which
 * onViewCreated subscribes to. The firstPage flag ties each page request to its reply, so
 * showComments knows whether to replace or extend the list and where to show an error. Row actions
 * carry both the position and the comment id, so a removal still finds its row after the list
 * shifts.
 */
package com.fentalix.app.ui.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ToolbarListBinding2
import app.comment.Comment
import app.model2.Pagination
import app.state.DataModel
import app.state.LoadState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.app.BaseBindingFragment
import com.fentalix.app.R
import com.fentalix.app.ui.comment.dialog.CommentReportDialog
import com.norvivan.nsreader.injection.RepositoryInjector
import group.deny.app.widgets.StatusLayout
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The comments of the book "book_id": pages of them as the list scrolls, pull to refresh, a like
 * on each, and a more button that offers deleting one's own comment or blocking its author, and
 * reporting it.
 */
class CommentFragment : BaseBindingFragment<ToolbarListBinding2>() {

    /**
     * Scoped to this fragment, so requests and subjects outlive the view.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, CommentViewModel.Factory()).get(CommentViewModel::class.java)
    }

    /**
     * The argument is a string: "123" gives 123, while a missing or non-numeric value gives 0.
     */
    private val bookId by lazy { requireArguments().getString("book_id").orEmpty().toIntOrNull() ?: 0 }

    val adapter = CommentAdapter()

    /** The popup of a comment's more button while it is open. */
    var highlightHandler: PopupWindow? = null

    /** True while the first page is asked for (the start, a refresh or a retry), not a further page. */
    private var firstPage = true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarListBinding2 =
        ToolbarListBinding2.bind(inflater.inflate(R.layout.fragment_comment, container, false))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.titleView.text = getString(R.string.comment_title)
        // Back finishes the whole activity, with its exit transition, not just this fragment.
        binding.toolbar.setNavigationOnClickListener { ActivityCompat.finishAfterTransition(requireActivity()) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { loadFirstPage() }
        adapter.setOnItemChildClickListener { a, v, position -> handleChildClick(this, a, v, position) }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Cleared before asking, so showComments appends the reply. The last loaded commentId
            // is the cursor, and an empty list asks with null.
            firstPage = false
            viewModel.getAllComments(bookId, adapter.data.lastOrNull()?.commentId)
        }
        // The error state retries when tapped.
        binding.statusLayout.setOnClickListener {
            // Taps on any other state do nothing.
            if (binding.statusLayout.state == StatusLayout.State.ERROR) {
                binding.statusLayout.setState(StatusLayout.State.LOADING, false)
                loadFirstPage()
            }
        }

        // Each result moves to the main thread before it touches views or the adapter.
        addDisposables(
            viewModel.commentsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { showComments(it) },
            // The book's name shows under the title.
            viewModel.bookSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { binding.toolbar.subtitle = it.name },
            viewModel.voteSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val state = result.state
                // A failed vote shows its message; otherwise the row at the reply's first value is
                // redrawn.
                if (state is LoadState.Error) {
                    toast(state.desc)
                } else {
                    result.data?.let { adapter.notifyItemChanged(it.first) }
                }
            },
            viewModel.deleteCommentSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { removeRow(it, true) },
            viewModel.blockUserSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { removeRow(it, false) },
            viewModel.reportSubject.observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                val state = result.state
                // Both outcomes toast: the error's text or the done message.
                toast(if (state is LoadState.Error) state.desc else getString(R.string.comment_report_done))
            }
        )
        binding.statusLayout.setState(StatusLayout.State.LOADING, false)
        viewModel.observeBook(bookId)
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Set before the request so the reply replaces the list; the start, pull-to-refresh and
        // the error retry all come here.
        firstPage = true
        viewModel.getAllComments(bookId, null)
    }

    private fun showComments(result: DataModel<Pagination<Comment>>) {
        val binding = binding ?: return
        // Every reply ends a pull-to-refresh spinner, whatever its state.
        binding.swipeRefreshLayout.isRefreshing = false
        val state = result.state
        val page = result.data
        // Cases run in order: Empty clears the list, End only stops load-more, Error depends on
        // firstPage, and only then is page data shown. Any other result with null data changes
        // nothing.
        when {
            state == LoadState.Empty -> {
                adapter.setList(null)
                binding.statusLayout.setState(StatusLayout.State.EMPTY, true)
            }
            state == LoadState.End -> adapter.loadMoreModule.loadMoreEnd()
            state is LoadState.Error -> {
                // A first-page error covers the list with the error state; a later-page error
                // keeps the loaded rows and marks only the load-more footer as failed.
                if (firstPage) {
                    binding.statusLayout.setState(StatusLayout.State.ERROR, true)
                } else {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
            page != null -> {
                binding.statusLayout.setState(StatusLayout.State.CONTENT, false)
                // E.g. a refresh that returns 20 comments replaces the rows with them; a further
                // page of 20 then makes 40.
                if (firstPage) adapter.setList(page.data) else adapter.addData(page.data)
                // A page without a next offset is the last one.
                if (page.next == null) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    /** Drops the row of a deleted comment, or every row of a blocked author, once the server agrees. */
    private fun removeRow(result: DataModel<Triple<Int, Int, app.model2.Message>>, deleted: Boolean) {
        val state = result.state
        // A failed delete or block shows its message and leaves the rows as they are.
        if (state is LoadState.Error) {
            toast(state.desc)
            return
        }
        val (position, commentId, _) = result.data ?: return
        // The row may have moved since the dialog opened; its comment id finds it.
        val row = if (adapter.data.getOrNull(position)?.commentId == commentId) position
        else adapter.data.indexOfFirst { it.commentId == commentId }
        // The author is read before removal, since afterwards that index holds another comment; a
        // delete needs no author.
        val blocked = if (deleted) null else adapter.data.getOrNull(row)?.userId
        // row is -1 when the comment is no longer loaded; then blocked is null too, and no row is
        // removed.
        if (row >= 0) adapter.removeAt(row)
        // E.g. blocking an author with three loaded comments removes the tapped one above and the
        // other two here.
        if (blocked != null) adapter.data.filter { it.userId == blocked }.forEach { adapter.remove(it) }
        if (deleted) toast(getString(R.string.comment_deleted))
        // Removals that empty the list show the empty state.
        if (adapter.data.isEmpty()) binding?.statusLayout?.setState(StatusLayout.State.EMPTY, true)
    }

    private fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    /** Confirming the delete dialog deletes the comment [commentId] at [position]. */
    inner class CommentMoreTipsListener(private val position: Int, private val commentId: Int) : () -> Unit {
        override fun invoke() {
            viewModel.deleteComment(position, commentId)
        }
    }

    /** Confirming the block dialog blocks [userId], the author of the comment [commentId] at [position]. */
    inner class CommentBlockDialogListener(
        private val position: Int,
        private val commentId: Int,
        private val userId: String
    ) : () -> Unit {
        override fun invoke() {
            viewModel.blockUser(position, commentId, userId)
        }
    }

    /** Opens the report dialog of the comment [commentId]; its reason is sent as the report. */
    inner class CommentReportDialogListener(private val commentId: Int) : () -> Unit {
        override fun invoke() {
            val dialog = CommentReportDialog()
            // The type picked in the dialog is reported for this comment.
            dialog.onReport = { type -> viewModel.reportComment(commentId, type) }
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "CommentReportDialog")
        }
    }

    companion object {
        /**
         * The like button likes the comment (after sign-in); the more button opens the popup with
         * delete (one's own comment) or block (another's), and report.
         */
        fun handleChildClick(fragment: CommentFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The cast requires the adapter to hold Comments, as CommentAdapter does.
            val comment = adapter.getItem(position) as Comment
            when (view.id) {
                R.id.comment_like -> fragment.requireLogin {
                    fragment.viewModel.voteComment(position, comment)
                    // The row is redrawn at once, not only when the reply comes.
                    adapter.notifyItemChanged(position)
                }
                R.id.comment_more -> {
                    val content = LayoutInflater.from(view.context).inflate(R.layout.popup_comment_more, null)
                    val action = content.findViewById<TextView>(R.id.comment_action)!!
                    // Delete is offered when the comment's userId equals
                    // RepositoryInjector.getStoreCount(), and block otherwise.
                    action.text = fragment.getString(
                        if (comment.userId == RepositoryInjector.getStoreCount()) R.string.delete else R.string.block
                    )
                    action.setOnClickListener(CommentActionClickListener(comment.userId, fragment, position, comment.commentId))
                    content.findViewById<View>(R.id.comment_report)!!
                        .setOnClickListener(CommentReportClickListener(fragment, comment.commentId))
                    val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    // Cleared on dismiss, so highlightHandler is non-null only while a popup is
                    // open; opening another popup replaces the reference.
                    popup.setOnDismissListener { fragment.highlightHandler = null }
                    fragment.highlightHandler = popup
                    popup.showAsDropDown(view)
                }
            }
        }
    }
}
