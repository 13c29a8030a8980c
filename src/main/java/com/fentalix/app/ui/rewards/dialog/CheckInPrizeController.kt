/*
 * Builds the check-in dialog's prize row. The controller turns a position and a prize list into
 * one model per prize, and each model binds its prize's count and kind to a TextView, selecting
 * the one whose index equals the position.
 */
package com.fentalix.app.ui.rewards.dialog

import android.widget.TextView
import app.model2.PrizeItem
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed2EpoxyController
import com.fentalix.app.R

/**
 * The prizes of the check-in dialog in a row, the one at the given position (the day just signed)
 * marked.
 */
class CheckInPrizeController : Typed2EpoxyController<Int, List<PrizeItem>?>() {

    override fun buildModels(position: Int, prizes: List<PrizeItem>?) {
        // A null list builds nothing; a position outside the list, such as -1, marks no prize.
        prizes?.forEachIndexed { index, prize ->
            CheckInPrizeItemModel(prize, index == position).id("checkInPrize", index.toLong()).addTo(this)
        }
    }
}

/**
 * One prize: how many of what, selected when [marked].
 */
class CheckInPrizeItemModel(private val prize: PrizeItem, private val marked: Boolean) : EpoxyModel<TextView>() {

    override fun getDefaultLayout(): Int = R.layout.item_checkin_prize

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.checkin_prize, prize.number, prize.type)
        view.isSelected = marked
    }

    /**
     * Equality includes prize and marked, so moving the mark rebinds only the two prizes it leaves
     * and reaches.
     */
    override fun equals(other: Any?): Boolean =
        other is CheckInPrizeItemModel && super.equals(other) && prize == other.prize && marked == other.marked

    override fun hashCode(): Int = (31 * super.hashCode() + prize.hashCode()) * 31 + marked.hashCode()
}
