/*
 * Extends the base row so its action view shows the like count and, through its selected state,
 * whether the user has voted.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * Another reader's comment in the comment float dialog: who wrote it, the text, its time and its
 * likes; a tap on the likes tells [listener] type 1 with the comment.
 */
class CommentOtherItem(context: Context) : CommentFloatItem(context) {

    var listener: EpoxyOnItemClickListener? = null

    init {
        // The comment is read when the tap happens, so a reused row reports the comment it shows
        // now; with no comment or no listener the tap does nothing.
        action.setOnClickListener { comment?.let { listener?.onClick(1, it) } }
    }

    override fun afterPropsSet() {
        super.afterPropsSet()
        val comment = comment ?: return
        action.text = resources.getString(R.string.paragraph_comment_likes, comment.voteNum)
        // Set on every bind, so a reused row never keeps the voted look of the comment it showed
        // before.
        action.isSelected = comment.isVoted
    }
}
