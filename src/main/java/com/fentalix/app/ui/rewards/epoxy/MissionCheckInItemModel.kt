/*
 * Connects the check-in row to Epoxy without a layout resource. buildView creates the
 * MissionCheckInItem, bind hands it the callback and then the week, and unbind takes the callback
 * away again.
 */
package com.fentalix.app.ui.rewards.epoxy

import android.view.ViewGroup
import app.model2.WelfareSign
import app.model2.WelfareSignItem
import com.airbnb.epoxy.EpoxyModel

/**
 * The rewards page's check-in row: a [MissionCheckInItem], built in code, showing the week of
 * [sign]; a tap on a day not yet signed goes to [onCheckInClick].
 */
class MissionCheckInItemModel(
    private val sign: WelfareSign,
    private val onCheckInClick: (WelfareSignItem) -> Unit
) : EpoxyModel<MissionCheckInItem>() {

    override fun buildView(parent: ViewGroup): MissionCheckInItem = MissionCheckInItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * buildView creates the view, so there is no layout resource to return; a call throws.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /** 0: the adapter gives the views of this model class a type of their own. */
    override fun getViewType(): Int = 0

    override fun bind(view: MissionCheckInItem) {
        view.onCheckInClick = onCheckInClick
        view.setSign(sign)
    }

    override fun unbind(view: MissionCheckInItem) {
        // Cleared so a recycled view keeps no callback into a fragment that the row no longer
        // belongs to.
        view.onCheckInClick = null
    }

    /**
     * The callback is left out, so a rebuilt model with an equal sign counts as unchanged and is
     * not bound again.
     */
    override fun equals(other: Any?): Boolean =
        other is MissionCheckInItemModel && super.equals(other) && sign == other.sign

    override fun hashCode(): Int = 31 * super.hashCode() + sign.hashCode()
}
