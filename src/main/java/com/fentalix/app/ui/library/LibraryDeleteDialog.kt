/*
 * Confirms deleting shelf books. The message shows the count from the arguments, the option row
 * flips the check box, and Delete hands the check state to onConfirm before closing.
 */
package com.fentalix.app.ui.library

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ButtonCheckBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Asks before the selected books leave the shelf; the check box also removes their downloads.
 * [onConfirm] gets whether it is checked.
 */
class LibraryDeleteDialog : BaseBindingDialogFragment<ButtonCheckBinding>() {

    /**
     * Defaults to doing nothing, so a dialog shown without a callback only closes.
     */
    var onConfirm: (Boolean) -> Unit = {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonCheckBinding =
        ButtonCheckBinding.bind(inflater.inflate(R.layout.dialog_library_delete, container, false))

    override fun initView() {
        val binding = binding!!
        // A missing count reads as 0.
        val count = requireArguments().getInt(ARG_COUNT)
        binding.messageText.text = getString(R.string.library_delete_message, count)
        // A tap anywhere on the option row toggles the box, not only a tap on the box itself.
        binding.optionLayout.setOnClickListener {
            binding.agreeCheck.isChecked = !binding.agreeCheck.isChecked
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.primaryButton.setOnClickListener {
            //点击删除按钮
            onConfirm(binding.agreeCheck.isChecked)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Cancel closes without calling onConfirm.
        binding.secondaryButton.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    companion object {
        private const val ARG_COUNT = "count"

        fun newInstance(count: Int) = LibraryDeleteDialog().apply {
            arguments = android.os.Bundle().apply { putInt(ARG_COUNT, count) }
        }
    }
}
