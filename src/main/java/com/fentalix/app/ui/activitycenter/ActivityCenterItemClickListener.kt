/*
 * Opens an activity-center entry when it is tapped: the item is read from the fragment's adapter
 * by position, and unless its status marks it as expired, its link is passed to the deep-link
 * router. If the router reports false, the login screen is started with request code 100; expired
 * entries show a short toast instead.
 */
package com.fentalix.app.ui.activitycenter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fentalix.app.R
import com.fentalix.app.ui.login.LoginActivity
import android.widget.Toast
import app.navigation.DeepLinkRouter

class ActivityCenterItemClickListener(@JvmField val fragment: ActivityCenterFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.mAdapter.data[position]

        // Status 2 marks an event that can no longer be opened
        if (item.eventStatus != 2) {
            // The router gets "event_center" as the source of the link.
            val isClick = DeepLinkRouter().openWithSource(fragment.requireContext(), item.url, "event_center")
            if (!isClick)
                fragment.startActivityForResult(Intent(fragment.requireContext(), LoginActivity::class.java), 100)
        } else {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.activity_center_expired), Toast.LENGTH_SHORT).show()
        }
    }
}
