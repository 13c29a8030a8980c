/*
 * A dialog fragment that shows one ActionDialogPageData as an image in an AreaClickView, which
 * maps taps to the data's close and confirm areas. data is set only by newInstance and is not in
 * the arguments, so an instance made again by the system has null data, and initView dismisses it
 * at once. The window size is set in onStart, when the dialog's window exists.
 */
package com.fentalix.app.view.actiondialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.AreaClickBinding
import com.bumptech.glide.Glide
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.ui.main.MainActivity
import domain.ActionDialogPageData
import group.deny.app.widgets.AreaClickView

/**
 * A page's user-action dialog: its image, whose confirm area opens the dialog's link and whose
 * close area dismisses it.
 */
class ActionDialog : BaseBindingDialogFragment<AreaClickBinding>() {

    var data: ActionDialogPageData? = null

    /** Runs when the confirm area is tapped, after the dialog closes. */
    var clickListener: View.OnClickListener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AreaClickBinding =
        AreaClickBinding.bind(inflater.inflate(2131558516, container, false))

    override fun onStart() {
        super.onStart()
        // The image is 75.2% of the screen's width; the window wraps its height.
        val width = requireContext().resources.displayMetrics.widthPixels
        // Example: a 1080 px wide screen gives (1080 * 0.752).toInt() = 812 px.
        dialog?.window?.setLayout((width * 0.752).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initView() {
        // dismiss returns Unit, so with no data this line both closes the dialog and leaves
        // initView.
        val data = data ?: return dismiss()
        val binding = binding!!
        // The listener comes first, then the close area and then the confirm area, each as a float
        // array.
        binding.areaClickView.setClickAreas(object : AreaClickView.Listener {
            override fun onDismiss() = dismiss()

            override fun onBlankClick() = Unit

            override fun onConfirm() = handleClick(binding.areaClickView)
        }, data.closeArea.toFloatArray(), data.confirmArea.toFloatArray())
        binding.areaClickView.contentDescription = data.title
        Glide.with(this).load(data.imageUrl).into(binding.areaClickView)
    }

    /** Opens the dialog's link, closes it and hands the click on. */
    fun handleClick(view: View) {
        // An empty or null link skips the navigation, but the dialog still closes and the listener
        // is still called.
        data?.link?.takeIf { it.isNotEmpty() }?.let { MainActivity.start(requireContext(), it, false) }
        dismiss()
        clickListener?.onClick(view)
    }

    companion object {
        fun newInstance(data: ActionDialogPageData) = ActionDialog().apply {
            this.data = data
            arguments = bundleOf("id" to data.id)
        }
    }
}
