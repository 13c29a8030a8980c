/*
 * Shows the comments on one paragraph in a dialog built with Epoxy. load fetches them for the
 * book, chapter and paragraph held in the arguments, stores them in comments and asks the list to
 * rebuild its models from that field. The signed-in user's comments become self rows and all
 * others become other rows, under one header, and every row reports its taps to the single
 * itemListener. A like or a delete goes through reload, which runs the repository action and then
 * calls load again, so afterwards the list shows the comments as the server returns them, not a
 * local edit.
 */
package com.fentalix.app.ui.comment.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CommentFloatBinding
import app.comment.Comment
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentHeaderItemModel
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentOtherItemModel
import com.fentalix.app.ui.comment.dialog.epoxy_models.CommentSelfItemModel
import com.fentalix.app.ui.home.ItemSensorData
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.norvivan.nsreader.injection.RepositoryInjector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The comment float dialog over the reader: the comments on one paragraph of a chapter, the user's
 * own ones with a delete action, the others with their likes; the head closes it.
 */
class CommentFloatFragment : BaseBindingDialogFragment<CommentFloatBinding>() {

    /**
     * lazy, so the repository is fetched on first use rather than when the fragment is
     * constructed.
     */
    private val repository by lazy { RepositoryInjector.getCommentRepository() }

    /**
     * Read by the model build each time it runs; load replaces it as a whole before it asks for a
     * rebuild.
     */
    private var comments: List<Comment> = emptyList()

    /**
     * These getters read the arguments on every access, so they need the bundle that newInstance
     * sets; requireArguments throws if there is none.
     */
    private val bookId get() = requireArguments().getInt("book_id")
    private val chapterId get() = requireArguments().getInt("chapter_id")
    private val paragraph get() = requireArguments().getInt("paragraph")

    /** Types 1: like or unlike another's comment, 2 and 3: delete one's own, 4: close. */
    private val itemListener = object : EpoxyOnItemClickListener {
        override fun onClick(type: Int, data: Any?, id: String?, sensorData: ItemSensorData?) {
            when (type) {
                // Sends the opposite of isVoted: a voted comment is unliked and an unvoted one is
                // liked.
                1 -> (data as Comment).let { reload(repository.submitCommentLike(it.commentId, !it.isVoted)) }
                // Both delete types take the same path; the self row sends 3.
                2, 3 -> reload(repository.deleteComment((data as Comment).commentId))
                4 -> dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentFloatBinding =
        CommentFloatBinding.bind(inflater.inflate(R.layout.dialog_comment_float, container, false))

    override fun initView() {
        // The binding is null when there is no view, and then nothing is set up.
        val binding = binding ?: return
        // Epoxy lays a list of wrapped height out across; this one runs down.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // This block runs again on every requestModelBuild and reads comments as they are at that
        // moment.
        binding.list.withModels {
            CommentHeaderItemModel().headerItemId().setListener(itemListener).addTo(this)
            // Read on every build, so signing in or out changes which rows are self rows at the
            // next rebuild.
            val me = RepositoryInjector.userId()
            // A user id of 0 counts as no user: with no one signed in, every comment gets the
            // other row, even one whose userId is 0.
            comments.forEachIndexed { index, comment ->
                if (me != 0 && comment.userId == me) {
                    // Keying by commentId keeps a row's identity across rebuilds, so Epoxy can
                    // update it instead of replacing it; realPos is the comment's index in
                    // comments.
                    CommentSelfItemModel().setKey("comment_${comment.commentId}").setComment(comment)
                        .setRealPos(index).setListener(itemListener).addTo(this)
                } else {
                    CommentOtherItemModel().setKey("comment_${comment.commentId}").setComment(comment)
                        .setRealPos(index).setListener(itemListener).addTo(this)
                }
            }
        }
        load()
    }

    /** Lists the paragraph's comments again once [action] is done. */
    private fun reload(action: Single<*>) {
        // The action's own result is ignored. On success the whole list is fetched again; on
        // failure the failed message shows and the list stays as it was.
        disposables.add(action.observeOn(AndroidSchedulers.mainThread()).subscribe({ load() }, { showStatus(R.string.paragraph_comments_failed) }))
    }

    private fun load() {
        disposables.add(repository.getParagraphComments(bookId, chapterId, paragraph)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Replaced before requestModelBuild so the build reads the new list.
                comments = it
                binding?.list?.requestModelBuild()
                // An empty list still rebuilds, down to the header alone, and then shows the empty
                // message; any other list hides the status line.
                if (it.isEmpty()) showStatus(R.string.paragraph_comments_empty) else binding?.status?.visibility = View.GONE
            }, { showStatus(R.string.paragraph_comments_failed) }))
    }

    private fun showStatus(text: Int) {
        // Once the view is gone there is no binding, and the message is dropped.
        val status = binding?.status ?: return
        status.setText(text)
        status.visibility = View.VISIBLE
    }

    companion object {
        /** The dialog of paragraph [paragraph] (numbered from 1) of [chapterId] in [bookId]. */
        fun newInstance(bookId: Int, chapterId: Int, paragraph: Int): CommentFloatFragment = CommentFloatFragment().apply {
            // These keys must match the ones the getters read.
            arguments = bundleOf("book_id" to bookId, "chapter_id" to chapterId, "paragraph" to paragraph)
        }
    }
}
