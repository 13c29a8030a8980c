/*
 * Introduction text view whose folded flag switches maxLines between foldLines and no limit, with
 * an end ellipsis while the text is cut.
 */
package com.fentalix.app.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that folds a long book introduction to a few lines.
 */
class FolderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown while folded. */
    var foldLines = 3

    /** True while the text is cut to [foldLines] lines. */
    var folded = true
        set(value) {
            field = value
            // foldLines is read only here and in init, so a new foldLines value shows only once
            // folded is set again.
            maxLines = if (value) foldLines else Int.MAX_VALUE
        }

    init {
        maxLines = foldLines
        ellipsize = android.text.TextUtils.TruncateAt.END
    }
}
