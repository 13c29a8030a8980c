/*
 * A DialogFragment that asks what is wrong with a chapter. onCreateView inflates
 * reader_issue_report, builds binding and connects the send button to ReaderClickListener2. items
 * maps each radio button's id to the kind of problem it reports, and listener takes the kind and
 * the text.
 */
package com.fentalix.app.ui.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.fentalix.app.R

/**
 * Asks what is wrong with the chapter (one of [items]) and, optionally, how; sending hands the
 * kind and the text to [listener].
 */
class IssueReportDialog : DialogFragment() {

    /** The dialog's views. */
    class Binding(root: View) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails as soon as
         * the dialog is built.
         */
        val radioGroup: RadioGroup = root.requireViewById(R.id.issue_report_group)
        val inputText: EditText = root.requireViewById(R.id.issue_report_input)
        val sendButton: View = root.requireViewById(R.id.issue_report_send)
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: Binding

    /** The kind of problem that each choice reports. */
    val items: Map<Int, Int> = mapOf(R.id.issue_report_typo to 1, R.id.issue_report_missing to 2,
        R.id.issue_report_order to 3, R.id.issue_report_other to 4)

    /** Hears the kind of problem and the text. */
    var listener: ((Int, String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.reader_issue_report, container, false)
        binding = Binding(root)
        // The send tap is handled by ReaderClickListener2, built with this dialog and 0.
        binding.sendButton.setOnClickListener(ReaderClickListener2(this, 0))
        return root
    }
}
