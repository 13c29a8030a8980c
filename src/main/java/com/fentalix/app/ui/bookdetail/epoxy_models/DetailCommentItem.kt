/*
 * Comment row built in code: three text views stacked in a padded vertical layout. The binder sets
 * comment and, through setIndex, the index; afterPropsSet then copies the nick, content and time.
 * A tap forwards the view, the comment and that index.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.comment.Comment

/**
 * One comment of the book: the writer, the text and the time; a tap hands the view, the comment
 * and its place in the list to the listener.
 */
class DetailCommentItem(context: Context) : LinearLayout(context) {
    val nameText = AppCompatTextView(context)
    val contentText = AppCompatTextView(context)
    val timeText = AppCompatTextView(context)
    @JvmField
    var comment: Comment? = null
    var position = 0
    var onCommentClick: ((View, Comment, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        for (view in listOf(nameText, contentText, timeText)) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // A tap before a comment is set does nothing; position is whatever setIndex last stored, 0
        // by default.
        setOnClickListener { view -> comment?.let { onCommentClick?.invoke(view, it, position) } }
    }

    fun setListener(listener: ((View, Comment, Int) -> Unit)?) {
        onCommentClick = listener
    }

    fun setIndex(index: Int) {
        position = index
    }

    fun afterPropsSet() {
        // Without a comment, the texts keep their earlier values.
        val comment = comment ?: return
        nameText.text = comment.userNick
        contentText.text = comment.commentContent
        timeText.text = comment.commentTime
    }
}
