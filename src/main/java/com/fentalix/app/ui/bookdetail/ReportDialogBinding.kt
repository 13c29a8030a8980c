/*
 * Hand-written view binding for the report dialog layout: bind looks up the radio group and the
 * submit button by id under the root.
 */
package com.fentalix.app.ui.bookdetail

import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.fentalix.app.R
import com.google.android.material.button.MaterialButton

/**
 * Views of a report dialog: the options to choose from and the submit button.
 */
class ReportDialogBinding(
    private val rootView: View,
    @JvmField val optionGroup: RadioGroup,
    @JvmField val submitButton: MaterialButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both lookups use !!, so a layout that lacks either id throws at bind time.
         */
        @JvmStatic
        fun bind(rootView: View) = ReportDialogBinding(
            rootView,
            rootView.findViewById<RadioGroup>(R.id.report_optionGroup)!!,
            rootView.findViewById<MaterialButton>(R.id.report_submitButton)!!
        )
    }
}
