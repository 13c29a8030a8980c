/*
 * Shows a centred dialog at 80% of the screen width over the dialog_adult_content layout, bound
 * through ImageTextBinding2, with click handlers on its title, subtitle and icon.
 */
package com.fentalix.app.ui.mine

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norvivan.nsreader.injection.RepositoryInjector as Injection
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R
import com.fentalix.app.ui.login.LoginActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

import app.binding.ImageTextBinding2

/**
 * Keeps this dialog out of the analytics SDK's automatic screen-view tracking.
 */
@SensorsDataIgnoreTrackAppViewScreen
class RatingDialogFragment : BaseBindingDialogFragment<ImageTextBinding2>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onStart() {
        super.onStart()
        // The window is null while no dialog exists, and then sizing is skipped; on a 1080 px wide
        // screen the width becomes 864 px.
        dialog?.window?.let { window ->
            window.setLayout(
                (resources.displayMetrics.widthPixels * 0.8f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
        }
    }
    override fun initView() {
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImageTextBinding2 {
        return inflater.inflate(R.layout.dialog_adult_content, container, false).let {
            ImageTextBinding2.bind(it)
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the MinePushDialog style; onStart sets the size and gravity each time the dialog
        // starts.
        return Dialog(requireContext(), R.style.MinePushDialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if createBinding has not produced a binding by this point.
        val binding = requireNotNull(binding)
        binding.titleText.setOnClickListener {
            dismiss()
        }
        // The title, subtitle and icon each call dismiss() on click; the subtitle also sends
        // signed-out users to login and reports the click to analytics.
        binding.subtitleText.setOnClickListener { clicked ->
            val onLoggedIn: () -> Unit = {}
            // Signed-in users run the action directly, others are sent to login first
            if (Injection.userId() > 0) {
                onLoggedIn.invoke()
            } else {
                LoginActivity.start(requireContext())
            }
            dismiss()
            // Reports the tapped view as a click to the analytics SDK after the dialog is
            // dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
        }
        binding.icon.setOnClickListener {
            dismiss()
        }
    }
}
