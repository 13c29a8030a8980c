package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.comment.Comment
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * A comment of the signed-in user in the comment float dialog: the text, its time and a delete
 * action, which tells [itemClickListener] type 3 with the comment.
 */
class CommentSelfItem(context: Context) : LinearLayout(context) {

    @JvmField
    var comment: Comment? = null

    var itemClickListener: EpoxyOnItemClickListener? = null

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
        action.setText(R.string.paragraph_comment_delete)
        action.setOnClickListener { comment?.let { itemClickListener?.onClick(3, it) } }
    }

    fun setListener(listener: EpoxyOnItemClickListener?) {
        itemClickListener = listener
    }

    /** Shows [comment] once the model has set it. */
    fun afterPropsSet() {
        val comment = comment ?: return
        nick.text = comment.userNick
        content.text = comment.commentContent
        time.text = comment.commentTime
    }
}
