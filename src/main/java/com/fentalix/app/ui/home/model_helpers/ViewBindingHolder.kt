/*
 * Lets an Epoxy model reach its views through a binding. Epoxy calls bindView with the inflated
 * view, which builds and stores the binding; reading viewBinding before that throws.
 */
package com.fentalix.app.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

/**
 * Epoxy holder that keeps the view binding of its item view; [bind] makes the binding from the
 * inflated view (usually a generated binding's `bind`).
 */
class ViewBindingHolder(private val bind: (View) -> ViewBinding) : EpoxyHolder() {

    /** The binding made from the item view once Epoxy has inflated it. */
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bind(itemView)
    }
}
