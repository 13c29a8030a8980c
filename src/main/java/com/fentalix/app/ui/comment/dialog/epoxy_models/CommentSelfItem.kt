/*
 * Turns the shared row's action into a fixed delete label whose tap reports the bound comment as
 * type 3; setListener is how the model hands the listener in.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * A comment of the signed-in user in the comment float dialog: the text, its time and a delete
 * action, which tells [itemClickListener] type 3 with the comment.
 */
class CommentSelfItem(context: Context) : CommentFloatItem(context) {

    var itemClickListener: EpoxyOnItemClickListener? = null

    init {
        action.setText(R.string.paragraph_comment_delete)
        // The comment is read when the tap happens; before a comment is bound, a tap sends
        // nothing.
        action.setOnClickListener { comment?.let { itemClickListener?.onClick(3, it) } }
    }

    fun setListener(listener: EpoxyOnItemClickListener?) {
        itemClickListener = listener
    }
}
