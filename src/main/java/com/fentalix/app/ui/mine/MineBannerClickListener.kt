/*
 * Sends an analytics operation event when a banner item is tapped, taking the item's id, event id
 * and group id from banner.list at the tapped position.
 */
package com.fentalix.app.ui.mine

import app.model2.ActOperationList

import elritix.io.component.widget.BannerView

class MineBannerClickListener(val fragment: MineFragment, val banner: ActOperationList) : BannerView.OnBannerClickListener {
    override fun onBannerClick(position: Int) {
        fragment.sensorsAnalyticsViewModel.value.trackOperation(
            "2",
            banner.list[position].id.toString(),
            position.toString(),
            true,
            banner.list[position].eventId,
            banner.list[position].groupId.toString()
        )
    }
}
