/*
 * Small callables, each a () -> Unit, that run a confirmed comment action through the fragment's
 * BookDetailViewModel. They keep only the fragment and ids, so the action uses whatever the
 * fragment holds when invoked.
 */
package com.fentalix.app.ui.bookdetail

import com.fentalix.app.ui.comment.dialog.CommentReportDialog

/**
 * Confirmed delete of the user's own comment at [position] of the page ([subPosition] a reply in
 * it, -1 for none).
 */
class ShowMoreTipsCallback(val fragment: BookDetailFragment, val position: Int, val subPosition: Int) : () -> Unit {
    override fun invoke() {
        // The comment is looked up again when invoked; if none is found at that place, nothing is
        // deleted.
        val comment = fragment.commentAt(position, subPosition) ?: return
        fragment.viewModel().deleteComment(comment.commentId)
    }
}

/** Confirmed block of [targetId], the writer of the comment at [position]. */
class ShowBlockDialogCallback(
    val fragment: BookDetailFragment,
    val position: Int,
    val subPosition: Int,
    val targetId: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().blockUser(targetId)
    }
}

/** Opens the report dialog of [commentId]; the chosen issue is sent as its complaint. */
class ShowCommentReportDialogCallback(val fragment: BookDetailFragment, val commentId: Int) : () -> Unit {
    override fun invoke() {
        val dialog = CommentReportDialog()
        // The comment id is captured here, so the dialog only has to report the complaint type.
        dialog.onReport = { type -> fragment.viewModel().reportComment(commentId, type) }
        dialog.show(fragment.childFragmentManager, "CommentReportDialog")
    }
}
