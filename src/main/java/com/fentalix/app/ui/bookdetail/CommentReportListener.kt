/*
 * On click, shows dialog 665 on BookDetailFragment with a ShowCommentReportDialogCallback holding
 * the fragment and commentId, then handles the highlight if one is set and records the click.
 */
package com.fentalix.app.ui.bookdetail

import android.view.View

import com.fentalix.app.showDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommentReportListener(
    val fragment: BookDetailFragment,
    val commentId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {

        //评论问题反馈
        fragment.showDialog(665, listener = ShowCommentReportDialogCallback(fragment,commentId))

        fragment.highlightHandler?.handle()

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
