/*
 * Asks a yes-or-no question in a dialog. newInstance puts the texts into the arguments, and
 * initView reads them into the first two texts and turns the last two into Cancel and OK.
 * onConfirm, which the caller sets before showing, runs on OK.
 */
package com.fentalix.app.ui.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.FourTextBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R

/**
 * A question with two buttons: the message and its description come from the arguments
 * "message" and "desc"; confirming runs [onConfirm], either button closes the dialog.
 */
class CommonTwoDialog : BaseBindingDialogFragment<FourTextBinding>() {

    /** What confirming does. */
    var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FourTextBinding =
        FourTextBinding.bind(inflater.inflate(R.layout.dialog_normal, container, false))

    override fun initView() {
        val binding = binding ?: return
        // requireArguments throws when there are none, so the dialog must come from newInstance.
        binding.firstText.text = requireArguments().getString("message")
        binding.secondText.text = requireArguments().getString("desc")
        binding.thirdText.setText(android.R.string.cancel)
        binding.fourthText.setText(android.R.string.ok)
        binding.thirdText.setOnClickListener { dismiss() }
        binding.fourthText.setOnClickListener {
            // Runs before the dismissal; with no callback, OK only closes the dialog.
            onConfirm?.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(message: String, desc: String): CommonTwoDialog = CommonTwoDialog().apply {
            arguments = bundleOf("message" to message, "desc" to desc)
        }
    }
}
