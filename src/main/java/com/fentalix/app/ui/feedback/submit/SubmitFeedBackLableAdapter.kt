/*
 * Draws the feedback classes as labels and highlights the one at selectedIndex; the owning
 * fragment changes the index and rebinds every row.
 */
package com.fentalix.app.ui.feedback.submit

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R

/**
 * The feedback's classes to choose from; the one at [selectedIndex] shows as chosen.
 */
class SubmitFeedBackLableAdapter(labels: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_label, labels.toMutableList()) {

    /**
     * Zero-based, so the default 0 matches the fragment's starting class 1.
     */
    var selectedIndex = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val label = holder.getView<TextView>(R.id.feedbackLabel_text)
        label.text = item
        // The check is made against the adapter position, so moving the highlight needs every row
        // rebound.
        val selected = holder.bindingAdapterPosition == selectedIndex
        label.isSelected = selected
        label.setBackgroundColor(ContextCompat.getColor(context, if (selected) R.color.colorAccent else R.color.mine_background))
        label.setTextColor(ContextCompat.getColor(context, if (selected) R.color.activity_center_card else R.color.mine_label))
    }
}
