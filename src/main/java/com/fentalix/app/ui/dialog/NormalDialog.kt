/*
 * A two-button dialog whose four texts come from its arguments and whose confirm action is a
 * callback held in a field. listener has no storage of its own and reads and writes onConfirm, so
 * setting either one replaces the other. showIn only forwards to show.
 */
package com.fentalix.app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.FourTextBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R

/**
 * A confirmation dialog: the title, description and the negative and positive button texts come
 * from the arguments "dia_title", "dia_desc", "dia_negative" and "dia_positive". The positive
 * button runs [onConfirm]; either button closes the dialog.
 */
class NormalDialog : BaseBindingDialogFragment<FourTextBinding>() {

    /** What confirming does. */
    var onConfirm: (() -> Unit)? = null

    /** The same as [onConfirm], under the name the book detail page sets. */
    var listener: (() -> Unit)?
        get() = onConfirm
        set(value) { onConfirm = value }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FourTextBinding =
        FourTextBinding.bind(inflater.inflate(R.layout.dialog_normal, container, false))

    override fun initView() {
        // Without a view nothing is filled in.
        val binding = binding ?: return
        // requireArguments throws if the dialog was made without a bundle; a missing key gives
        // getString a null, which leaves that text empty.
        val args = requireArguments()
        binding.firstText.text = args.getString("dia_title")
        binding.secondText.text = args.getString("dia_desc")
        binding.thirdText.text = args.getString("dia_negative")
        binding.fourthText.text = args.getString("dia_positive")
        binding.thirdText.setOnClickListener { dismiss() }
        binding.fourthText.setOnClickListener {
            // The callback runs before dismiss, and a null one simply closes the dialog. onConfirm
            // is a plain field, so after the system recreates the dialog it stays null until set
            // again.
            onConfirm?.invoke()
            dismiss()
        }
    }

    /** Shows the dialog in [manager] under [tag]. */
    fun showIn(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
