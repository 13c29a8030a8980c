/*
 * A centered confirmation dialog that shows a message with either a log-out or an unbind-account
 * action. The caller sets message, unbindMode, hideActionButton and listener before the view is
 * created, because onViewCreated reads them once and later changes are not applied. Tapping
 * titleText runs listener.confirm() and then dismisses. Tapping subtitleText only dismisses.
 */
package com.fentalix.app.ui.settings.account

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.TitleDetailBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class AccountConfirmDialog : BaseBindingDialogFragment<TitleDetailBinding>() {
    var message: String = ""
    var unbindMode = false
    var hideActionButton = false
    var listener: ConfirmListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TitleDetailBinding {
        return TitleDetailBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val dm = resources.displayMetrics
            // The width is 83% of the screen, so 1080 px gives (1080 * 0.83).toInt() = 896 px. The
            // height wraps the content.
            window?.setLayout((dm.widthPixels * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun initView() {
    }

    interface ConfirmListener {
        fun confirm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is expected to be non-null here, since createBinding has already inflated the
        // view.
        val binding = binding!!
        binding.titleText.setOnClickListener {
            listener?.confirm()
            dismiss()
        }
        binding.subtitleText.setOnClickListener { dismiss() }
        binding.detailText.text = message
        val actionTitle = if (unbindMode) {
            R.string.text_confirm_unbind_account
        } else {
            R.string.log_out
        }
        binding.titleText.text = getString(actionTitle)
        // With the action hidden, the only control left is subtitleText, which closes the dialog
        // without calling the listener.
        binding.titleText.isVisible = !hideActionButton
    }
}
