/*
 * A BaseQuickAdapter over comments with the load-more module. convert fills each item_comment row
 * from a Comment, and the like and more views are registered so their taps reach the item child
 * click listener.
 */
package com.fentalix.app.ui.comment

import app.comment.Comment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R

/**
 * The rows of the comment list: the author, the comment, its time and its likes; the like and
 * more buttons are the child views that CommentFragment handles.
 */
class CommentAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.comment_like, R.id.comment_more)
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        holder.setText(R.id.comment_nick, item.userNick)
            .setText(R.id.comment_content, item.commentContent)
            .setText(R.id.comment_time, item.commentTime)
            .setText(R.id.comment_like, item.voteNum.toString())
        val like = holder.getView<android.view.View>(R.id.comment_like)
        // Selected marks a comment that the user has already voted for.
        like.isSelected = item.isVoted
        // A like on its way to the server shows faded until the reply.
        like.alpha = if (item.selected) 0.5f else 1f
    }
}
