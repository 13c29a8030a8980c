/*
 * Fills each menu row from a MotionMenu entry: the title and the value text are set on every bind,
 * and the value's colour only when the entry names one.
 */
package com.fentalix.app.ui.mine

import android.graphics.Color
import android.widget.TextView
import app.model2.MotionMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R

/**
 * The user centre's menu rows: an entry's title and, where it shows one, its value in its colour.
 */
class MineMenuAdapter : BaseQuickAdapter<MotionMenu, BaseViewHolder>(R.layout.item_mine_menu) {
    override fun convert(holder: BaseViewHolder, item: MotionMenu) {
        holder.setText(R.id.mineMenu_titleText, item.title)
        val value = holder.getView<TextView>(R.id.mineMenu_valueText)
        value.text = item.showValue
        // Color.parseColor throws on a string it cannot read as a colour.
        if (item.showColor.isNotEmpty()) value.setTextColor(Color.parseColor(item.showColor))
    }
}
