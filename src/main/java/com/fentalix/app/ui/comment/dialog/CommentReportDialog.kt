/*
 * Maps the radio button checked in the dialog to a complaint number, passes it to onReport and
 * closes. Submit stays off until the group first reports a check, and a checked id missing from
 * complaintTypes sends nothing.
 */
package com.fentalix.app.ui.comment.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommentReportBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R

/**
 * Asks why a comment is reported. Submit turns on once a reason is checked and hands its
 * complaint type to [onReport]; the close button dismisses the dialog.
 */
class CommentReportDialog : BaseBindingDialogFragment<CommentReportBinding>() {

    /** Receives the complaint type of the checked reason. */
    var onReport: ((Int) -> Unit)? = null

    /**
     * Throws while binding is null, that is before the view is made or after it is gone.
     */
    val mBinding: CommentReportBinding get() = binding!!

    /** The complaint type (comment.complaint_save's complaint_type) of each reason. */
    private val complaintTypes = mapOf(
        R.id.comment_report_spam to 1,
        R.id.comment_report_abuse to 2,
        R.id.comment_report_spoiler to 3,
        R.id.comment_report_other to 4
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentReportBinding =
        CommentReportBinding.bind(inflater.inflate(R.layout.dialog_comment_report, container, false))

    override fun initView() {
        // Nothing turns submit off again; a tap can't uncheck a radio group, so once it is on it
        // stays on.
        mBinding.optionGroup.setOnCheckedChangeListener { _, _ -> mBinding.submitButton.isEnabled = true }
        mBinding.closeButton.setOnClickListener { dismiss() }
        mBinding.submitButton.setOnClickListener {
            // Example: with abuse checked, onReport gets 2. With no listener set or an unmapped id
            // nothing is sent, and the dialog closes anyway.
            complaintTypes[mBinding.optionGroup.checkedRadioButtonId]?.let { onReport?.invoke(it) }
            dismiss()
        }
    }
}
