/*
 * Report dialog for a book or a chapter, chosen by the flag that newInstance puts in the
 * arguments. onCreateDialog sets the layout and binds its radio group and submit button through
 * ReportDialogBinding. It then wires the submit click, which maps the checked radio id through one
 * of two tables: to a text for onIssueReport or to a number for onChapterReport. The caller sets
 * the callbacks before submit; if one is null, the choice is dropped but the dialog still closes.
 */
package com.fentalix.app.ui.bookdetail

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.fentalix.app.R

/**
 * Reports what is wrong with a book (or, in chapter mode, a chapter): one option from the list,
 * handed to [onIssueReport] as its text (to [onChapterReport] as its type in chapter mode);
 * submitting without a choice is refused.
 */
class BookReportDialog : DialogFragment() {

    companion object {
        /**
         * Stores the mode in the fragment arguments, which survive when the system recreates the
         * fragment, instead of in a field.
         */
        fun newInstance(chapterReport: Boolean) = BookReportDialog().apply {
            arguments = Bundle().apply { putBoolean("chapter_report", chapterReport) }
        }
    }

    lateinit var mBinding: ReportDialogBinding

    /** True when a chapter is reported rather than the book. */
    val chapterReportLazy = lazy { arguments?.getBoolean("chapter_report") ?: false }

    /** Set once an option was checked, when the submit button takes its active look. */
    var optionSelected = false

    var onIssueReport: ((String) -> Unit)? = null
    var onChapterReport: ((Int) -> Unit)? = null

    /** Issue text of each option. */
    val _issueType: Map<Int, String> by lazy {
        // Built lazily because getString needs the fragment attached to a context, which is not
        // yet the case when fields are initialized.
        mapOf(
            R.id.bookReport_content1 to getString(R.string.book_report_content1),
            R.id.bookReport_content2 to getString(R.string.book_report_content2),
            R.id.bookReport_content3 to getString(R.string.book_report_content3),
            R.id.bookReport_content4 to getString(R.string.book_report_content4)
        )
    }

    /** Chapter report type of each option. */
    val _reportChapterType: Map<Int, Int> = mapOf(
        R.id.bookReport_content1 to 1,
        R.id.bookReport_content2 to 2,
        R.id.bookReport_content3 to 3,
        R.id.bookReport_content4 to 4
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.AppTheme_DialogCompat)
        dialog.setContentView(R.layout.dialog_book_report)
        mBinding = ReportDialogBinding.bind(dialog.findViewById<android.view.View>(R.id.bookReport_root)!!)
        mBinding.optionGroup.setOnCheckedChangeListener(RadioCheckListener(this, 0))
        mBinding.submitButton.setOnClickListener {
            // checkedRadioButtonId is -1 when no option is checked.
            if (mBinding.optionGroup.checkedRadioButtonId <= 0) {
                Toast.makeText(requireContext(), R.string.comment_report_choose, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (chapterReportLazy.value) {
                // A checked id missing from the table falls back to type 1, the first option.
                onChapterReport?.invoke(_reportChapterType[mBinding.optionGroup.checkedRadioButtonId] ?: 1)
            } else {
                // An unknown id likewise falls back to the first option's text.
                onIssueReport?.invoke(
                    _issueType[mBinding.optionGroup.checkedRadioButtonId] ?: getString(R.string.book_report_content1)
                )
            }
            // Reached only after a valid choice was handed on; the refused case returned above and
            // leaves the dialog open.
            dismiss()
        }
        return dialog
    }
}
