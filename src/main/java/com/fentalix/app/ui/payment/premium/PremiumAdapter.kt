/*
 * Binds each PremiumDetail to a row of item_premium_log and supports paging through
 * LoadMoreModule. Times arrive as seconds and are shown as medium dates in the device's locale.
 */
package com.fentalix.app.ui.payment.premium

import app.model2.PremiumDetail
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R
import java.text.DateFormat
import java.util.Date

/**
 * Rows of the premium log: the source, the amount and the days it lasts until.
 */
class PremiumAdapter :
    BaseQuickAdapter<PremiumDetail, BaseViewHolder>(R.layout.item_premium_log), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PremiumDetail) {
        // A new formatter is made for each row, in the default locale and time zone.
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        holder.setText(R.id.premium_desc, item.desc)
        // Fills the amount format with coin and remain.
        holder.setText(R.id.premium_amount, context.getString(R.string.premium_amount, item.coin, item.remain))
        holder.setText(
            R.id.premium_time,
            context.getString(
                R.string.premium_valid_until,
                format.format(Date(item.createTime * 1000)),
                format.format(Date(item.endTime * 1000))
            )
        )
        holder.setText(R.id.premium_book_name, item.bookName)
    }
}
