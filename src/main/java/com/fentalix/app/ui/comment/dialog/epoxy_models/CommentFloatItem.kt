/*
 * A base row view for the paragraph comment dialog. It inflates one layout into itself, finds its
 * four text views once, and fills the name, text and time from comment when afterPropsSet runs.
 * Subclasses set up the action view in their own init and extend afterPropsSet to fill the rest.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.comment.Comment
import com.fentalix.app.R

/**
 * A comment row of the comment float dialog: who wrote it, the text and its time, with an action
 * that each kind of row gives its own meaning.
 */
abstract class CommentFloatItem(context: Context) : LinearLayout(context) {

    @JvmField
    var comment: Comment? = null

    private val nick: TextView
    private val content: TextView
    private val time: TextView
    protected val action: TextView

    init {
        // With attachToRoot true, the layout's views go under this LinearLayout, so the lookups
        // below find them inside this view.
        LayoutInflater.from(context).inflate(R.layout.item_comment_float, this, true)
        orientation = VERTICAL
        // requireViewById throws at construction if the layout lacks one of these ids, instead of
        // failing later on a null.
        nick = requireViewById<TextView>(R.id.comment_float_nick)
        content = requireViewById<TextView>(R.id.comment_float_content)
        time = requireViewById<TextView>(R.id.comment_float_time)
        action = requireViewById<TextView>(R.id.comment_float_action)
    }

    /** Shows [comment] once the model has set it. */
    open fun afterPropsSet() {
        // While comment is null nothing is filled, and the row keeps whatever text it had.
        val comment = comment ?: return
        nick.text = comment.userNick
        content.text = comment.commentContent
        time.text = comment.commentTime
    }
}
