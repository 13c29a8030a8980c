/*
 * Declares Epoxy models for the home feed's rows. The load rows and the space carry only their
 * view type here, while TitleLikeItem binds a title and an optional "more" tap through a
 * view-binding holder.
 */
package com.fentalix.app.ui.home.epoxy_models

import com.fentalix.app.R
import android.view.View
import android.view.ViewParent
import app.binding.SimpleTextBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.fentalix.app.ui.home.model_helpers.ViewBindingHolder

/** The row that shows while the next page loads. */
abstract class LoadMoreViewItem : EpoxyModel<View>()

/** The row that shows when the next page failed to load. */
abstract class LoadMoreFailedItem : EpoxyModel<View>()

/** The title above a group of the home feed, in its [SimpleTextBinding]. */
abstract class TitleLikeItem : EpoxyModelWithHolder<ViewBindingHolder>() {

    @JvmField
    var title: String? = null

    /** Opens the group's "more" page; with one, the title is tapped for it and shows an arrow. */
    @JvmField
    var onMore: (() -> Unit)? = null

    /**
     * The holder is made with SimpleTextBinding's bind function, which is why bind can cast
     * viewBinding to SimpleTextBinding.
     */
    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(SimpleTextBinding::bind)

    override fun bind(holder: ViewBindingHolder) {
        val textView = (holder.viewBinding as SimpleTextBinding).textView
        textView.text = title
        val more = onMore
        // The arrow and the click listener are both set or cleared on every bind, because a
        // recycled holder could still carry those of an earlier title.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (more != null) R.drawable.home_more_arrow else 0, 0)
        if (more != null) textView.setOnClickListener { more() } else textView.setOnClickListener(null)
        // Without onMore the title is not clickable at all and takes no tap.
        textView.isClickable = more != null
    }
}
