/*
 * An Epoxy model whose view is one TextView. Bind joins the tips sentence and a read link into one
 * spannable string, puts a clickable span on the link part, and sets a touch listener that drives
 * that span.
 */
package com.fentalix.app.ui.bookdetail.epoxy_models

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.ViewParent
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.decor.SpanTouchListener
import app.ui.decor.TextTouchHelper
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fentalix.app.R
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder

/**
 * The tips row at the top of the detail page: the whole book is free to read ([free]) or only its
 * first chapters, with a link that runs [tipsAction].
 */
abstract class DetailTopTips(private val free: Boolean) : EpoxyModelWithHolder<ViewBindingHolder>() {

    @JvmField
    var tipsAction: (() -> Unit)? = null

    /** What a tap on the tips' link does. */
    val listener: () -> Unit
        get() = { tipsAction?.invoke() }

    /**
     * The binding just wraps the inflated view, so its root is the layout's root view.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder { view -> ViewBinding { view } }

    override fun bind(holder: ViewBindingHolder) {
        // The cast requires the layout root to be a TextView; any other view throws
        // ClassCastException here.
        val view = holder.viewBinding.root as TextView
        val context = view.context
        val text = SpannableStringBuilder(context.getString(if (free) R.string.detail_tips_free else R.string.detail_tips_preview))
        // The link starts after the added space; e.g. with a 20-character tip, start is 21 and the
        // span runs from there to the end.
        val start = text.append(' ').length
        text.append(context.getString(R.string.detail_tips_read))
        val span = DetailTipsClickableSpan(this, ContextCompat.getColor(context, R.color.detail_tips_link),
            ContextCompat.getColor(context, R.color.detail_tips_link_pressed))
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        // The link shows its pressed colour while touched and runs the action on release.
        view.setOnTouchListener(SpanTouchListener(TextTouchHelper(view)))
    }
}
