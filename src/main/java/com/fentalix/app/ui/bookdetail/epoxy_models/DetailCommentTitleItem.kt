/*
 * Shows the comments heading as a padded text view. The click handler set in init reads whichever
 * listener was set last, so with none set a tap does nothing.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.fentalix.app.R

/**
 * Title of the comment block; a tap opens all the book's comments.
 */
class DetailCommentTitleItem(context: Context) : AppCompatTextView(context) {
    private var listener: (() -> Unit)? = null

    init {
        // 16 dp in pixels, e.g. 32 at density 2, with half of that at the bottom.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        textSize = 16f
        setText(R.string.detail_comments)
        setOnClickListener { listener?.invoke() }
    }

    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
    }
}
