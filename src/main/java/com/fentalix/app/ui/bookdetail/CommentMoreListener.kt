/*
 * On click, opens one of two NormalDialog confirmations in BookDetailFragment's child fragment
 * manager: when userId equals RepositoryInjector.getStoreCount() a delete dialog wired to
 * ShowMoreTipsCallback, otherwise a block dialog wired to ShowBlockDialogCallback. Either way, the
 * fragment's highlight handler and click tracking run afterwards.
 */
package com.fentalix.app.ui.bookdetail

import android.os.Bundle
import android.view.View

import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.dialog.NormalDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tapjoy.sdk.R

class CommentMoreListener(
    val userId: Int,
    val fragment: BookDetailFragment,
    val position: Int,
    val subPosition: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(userId == RepositoryInjector.getStoreCount()){
            //删除
            val title_ = fragment.getString(2131886239) // comment_delete_title
            val desc_ = fragment.getString(2131886238) // comment_delete_desc
            val negative_ = fragment.getString(R.string.cancel)
            val positive_ = fragment.getString(2131886281)
            // The dialog reads its title, description and button texts from these dia_ keys, which
            // both branches fill in the same way.
            val args = Bundle()
            args.putString("dia_title", title_)
            args.putString("dia_desc", desc_)
            args.putString("dia_negative", negative_)
            args.putString("dia_positive", positive_)
            val dialog = NormalDialog()
            dialog.arguments = args
            // position and subPosition pass unchanged to the callback, which is set before the
            // dialog is shown.
            dialog.listener = ShowMoreTipsCallback(fragment,position,subPosition)
            dialog.showIn(fragment.childFragmentManager,"DetailDeleteCommentDialog")
        }else{
            //屏蔽
            val target_id = userId.toString()
            val title = fragment.getString(2131886171) // block
            val desc = fragment.getString(2131886313) // dialog_block_desc
            val negative = fragment.getString(2131886205)
            val positive = fragment.getString(2131886269)
            val dialog = NormalDialog()
            val args = Bundle()
            args.putString("dia_title", title)
            args.putString("dia_desc", desc)
            args.putString("dia_negative", negative)
            args.putString("dia_positive", positive)
            dialog.arguments = args
            // Besides the positions, the block callback receives userId as a string.
            dialog.listener = ShowBlockDialogCallback(fragment,position,subPosition,target_id)
            // Shown with a null tag, unlike the delete dialog.
            dialog.showIn(fragment.childFragmentManager,null)
        }
        // Skipped when highlightHandler is null.
        fragment.highlightHandler?.handle()

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
