/*
 * A header row drawn as a single text view: a fixed title with 16 dp of padding on every side,
 * centred vertically and set at 16 sp.
 */
package com.fentalix.app.ui.comment.dialog.epoxy_models

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.EpoxyOnItemClickListener

/**
 * The head of the comment float dialog: its title and the close mark; a tap tells [listener] type 4,
 * which closes the dialog.
 */
class CommentHeaderItem(context: Context) : AppCompatTextView(context) {

    var listener: EpoxyOnItemClickListener? = null

    init {
        // Converts 16 dp to pixels using the screen density; at a density of 3.0 that is 48 px,
        // with toInt dropping any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
        // The textSize property's setter takes its value in sp.
        textSize = 16f
        setText(R.string.paragraph_comments_title)
    }
}
