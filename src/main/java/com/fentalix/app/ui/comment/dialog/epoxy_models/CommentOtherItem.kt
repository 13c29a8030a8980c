package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.comment.Comment
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * Another reader's comment in the comment float dialog: who wrote it, the text, its time and its
 * likes; a tap on the likes tells [listener] type 1 with the comment.
 */
class CommentOtherItem(context: Context) : LinearLayout(context) {

    @JvmField
    var comment: Comment? = null

    var listener: EpoxyOnItemClickListener? = null

    private val nick: TextView
    private val content: TextView
    private val time: TextView
    private val action: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.item_comment_float, this, true)
        orientation = VERTICAL
        nick = requireViewById<TextView>(R.id.comment_float_nick)
        content = requireViewById<TextView>(R.id.comment_float_content)
        time = requireViewById<TextView>(R.id.comment_float_time)
        action = requireViewById<TextView>(R.id.comment_float_action)
        action.setOnClickListener { comment?.let { listener?.onClick(1, it) } }
    }

    /** Shows [comment] once the model has set it. */
    fun afterPropsSet() {
        val comment = comment ?: return
        nick.text = comment.userNick
        content.text = comment.commentContent
        time.text = comment.commentTime
        action.text = resources.getString(R.string.paragraph_comment_likes, comment.voteNum)
        action.isSelected = comment.isVoted
    }
}
