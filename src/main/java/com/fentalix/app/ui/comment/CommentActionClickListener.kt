/*
 * Handles a click on a comment's action button by showing a NormalDialog. The dialog's texts go in
 * as Bundle arguments under the dia_* keys, and its onConfirm is an inner listener of the owning
 * CommentFragment. Which dialog appears depends on whether authorId equals
 * RepositoryInjector.getStoreCount(). Either way, the fragment's highlightHandler is then
 * dismissed and the click is reported to the analytics helper.
 */
package com.fentalix.app.ui.comment

import android.os.Bundle
import android.view.View
import com.norvivan.nsreader.injection.RepositoryInjector
import com.fentalix.app.ui.dialog.NormalDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tapjoy.sdk.R

class CommentActionClickListener(
  val authorId: Int,
  val fragment: CommentFragment,
  val position: Int,
  val commentId: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    if (authorId == RepositoryInjector.getStoreCount()) {
      // R.string.comment_delete_title
      val dialogTitle = fragment.getString(2131886239)
      // R.string.comment_delete_desc
      val dialogDesc = fragment.getString(2131886238)
      val dialogNegative = fragment.getString(R.string.cancel)
      val dialogPositive = fragment.getString(2131886281)
      val dialog = NormalDialog()
      dialog.arguments = Bundle().apply {
        putString("dia_title", dialogTitle)
        putString("dia_desc", dialogDesc)
        putString("dia_negative", dialogNegative)
        putString("dia_positive", dialogPositive)
      }
      // Confirming hands position and commentId to the fragment's CommentMoreTipsListener.
      dialog.onConfirm = fragment.CommentMoreTipsListener(position, commentId)
      // The dialog is shown on the child fragment manager, so it belongs to the fragment. This
      // branch tags it, while the block dialog below is shown without a tag.
      dialog.show(fragment.childFragmentManager, "DetailDeleteCommentDialog")
    } else {
      // The block listener receives the author id as a decimal string, so authorId 42 becomes
      // "42".
      val comment = authorId.toString()
      // R.string.block
      val dialogTitle = fragment.getString(2131886171)
      // R.string.dialog_block_desc
      val dialogDesc = fragment.getString(2131886313)
      val dialogNegative = fragment.getString(2131886205)
      val dialogPositive = fragment.getString(2131886269)
      val dialog = NormalDialog()
      dialog.arguments = Bundle().apply {
        putString("dia_title", dialogTitle)
        putString("dia_desc", dialogDesc)
        putString("dia_negative", dialogNegative)
        putString("dia_positive", dialogPositive)
      }
      // Confirming hands position, commentId and the author id string to the fragment's
      // CommentBlockDialogListener.
      dialog.onConfirm = fragment.CommentBlockDialogListener(position, commentId, comment)
      dialog.show(fragment.childFragmentManager, null)
    }
    // This runs after either dialog is shown. The safe call skips it when highlightHandler is
    // null.
    fragment.highlightHandler?.dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }
}
