/*
 * Binds one ActAll to each row of the activity centre list; LoadMoreModule gives the adapter the
 * load-more footer that ActivityCenterFragment drives for paging.
 */
package com.fentalix.app.ui.activitycenter

import android.widget.ImageView
import app.model2.ActAll
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fentalix.app.R

/**
 * The activity centre's rows: an event's picture, name, description and whether it has ended.
 */
class ActivityCenterAdapter : BaseQuickAdapter<ActAll, BaseViewHolder>(R.layout.item_activity_center), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ActAll) {
        holder.setText(R.id.activityCenter_nameText, item.eventName)
        holder.setText(R.id.activityCenter_descText, item.eventDesc)
        // Status 2 is an event that has ended and can no longer be opened.
        holder.setGone(R.id.activityCenter_endedText, item.eventStatus != 2)
        // Glide is asked to load only when the event has an image address; an empty one leaves the
        // ImageView as it is.
        if (item.image.isNotEmpty()) {
            Glide.with(holder.itemView).load(item.image).into(holder.getView<ImageView>(R.id.activityCenter_image))
        }
    }
}
