/*
 * Shows a popup act as a dialog: the act's image is loaded into an AreaClickView, and taps on the
 * act's cancel and confirm rectangles reach the listener built in onViewCreated. The caller must
 * set mPopupAct before the view is created; otherwise the dialog dismisses itself at once. Confirm
 * opens the act's url through DeepLinkRouter, logs a click event and dismisses. If the router
 * returns false, LoginActivity starts and the dialog stays open.
 */
package com.fentalix.app.ui.discover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.binding.AreaClickBinding
import app.model2.PopupAct
import app.navigation.DeepLinkRouter
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.ui.login.LoginActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import group.deny.app.analytics.AnalyticsConfig
import group.deny.app.widgets.AreaClickView
import com.bumptech.glide.Glide

@SensorsDataIgnoreTrackAppViewScreen
class ActPopupDialogFragment : BaseBindingDialogFragment<ViewBinding>() {

    override fun initView() = Unit

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        AreaClickBinding.bind(inflater.inflate(2131558516, container, false))

    override fun onStart() {
        super.onStart()
        // 宽度
        val width = requireContext().resources.displayMetrics.widthPixels
        // Width is 75.2% of the screen, so a 1080 px screen gives 812 px after truncation, and the
        // height follows the content.
        dialog?.window?.setLayout((width * 0.752).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A lateinit field is not restored when the fragment is recreated, so an unset act closes
        // the dialog instead of throwing.
        if (!this::mPopupAct.isInitialized) {
            dismiss()
            return
        }

        val binding = binding!! as AreaClickBinding
        val listener = object : AreaClickView.Listener {
            override fun onDismiss() {
                dismiss()
            }

            override fun onBlankClick() {

            }

            override fun onConfirm() {
                val context = requireContext()
                if (DeepLinkRouter().openWithSource(context, mPopupAct.url)) {
                    val moduleId = mPopupAct.id.toString()
                    AnalyticsConfig.mFbLogger.logEvent("event_dialog_click", bundleOf(
                        Pair("position", "main"),
                        Pair("event_id", moduleId),
                    ))
                    dismiss()
                } else {
                    startActivity(Intent(context, LoginActivity::class.java))
                }
            }

        }
        // Both rectangles come straight from the act, and taps inside them call onDismiss or
        // onConfirm on the listener above.
        binding.areaClickView.setClickAreas(listener, mPopupAct.cancelRectF, mPopupAct.confirmRectF)

        Glide.with(requireContext())
            .load(mPopupAct.image)
            .placeholder(2131231525)
            .into(binding.areaClickView)
    }

    lateinit var mPopupAct: PopupAct
}
