/*
 * Callable that opens the paragraph comment dialog for the reader's current book and chapter, as a
 * child of the reader fragment.
 */
package com.fentalix.app.ui.reader

import com.fentalix.app.ui.comment.dialog.CommentFloatFragment

/**
 * Opens the comment float dialog of [paragraphId] (the page's paragraph, from 0) of the chapter
 * being read, once the user is signed in.
 */
class ShowCommentDialogCallback(
    private val fragment: ReaderFragment,
    private val paragraphId: Int
) : () -> Unit {
    override fun invoke() {
        // The dialog counts paragraphs from 1, so paragraph 0 is sent as 1.
        CommentFloatFragment.newInstance(fragment.bookId, fragment.currentChapterId, paragraphId + 1)
            .show(fragment.childFragmentManager, "CommentFloatFragment")
    }
}
