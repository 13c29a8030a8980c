/*
 * Intro row built in code: a FolderTextView inside a padded vertical layout. The binder sets book,
 * then afterPropsSet copies the intro, and a missing intro shows as empty. Each tap toggles the
 * folding and passes true to the listener when the text is now unfolded.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.content.Context
import android.widget.LinearLayout
import app.model2.Book
import com.fentalix.app.ui.bookdetail.FolderTextView

/**
 * The book's introduction, folded to a few lines; a tap unfolds or folds it and tells the listener
 * whether it is now shown in full.
 */
class DetailBookIntroItem(context: Context) : LinearLayout(context) {
    val introText = FolderTextView(context)
    @JvmField
    var book: Book? = null
    private var listener: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels by the screen density.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, padding)
        addView(introText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        introText.setOnClickListener {
            introText.folded = !introText.folded
            listener?.invoke(!introText.folded)
        }
    }

    fun setListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun afterPropsSet() {
        introText.text = book?.intro.orEmpty()
    }
}
