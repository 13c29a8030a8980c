/*
 * Shows a two-button bottom sheet and reports the choice. The first button sends true and the
 * second sends false to the optional listener, then the sheet dismisses itself. createBinding
 * inflates the layout, and onViewCreated attaches the click handlers.
 */
package app.bookdetail

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.ButtonPairBinding
import com.fentalix.app.BaseBindingDialogFragment
import com.fentalix.app.R

class BookActionSheet : BaseBindingDialogFragment<ButtonPairBinding>() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * May stay null, in which case the buttons only dismiss the sheet.
     */
    var listener: OnResultListener? = null

    interface OnResultListener {
        fun onResult(share: Boolean)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ButtonPairBinding {
        return ButtonPairBinding.bind(inflater.inflate(R.layout.dialog_book_action_sheet, parent, false))
    }

    override fun initView() {
    }

    //設定對話框寬高並貼齊底部
    override fun onResume() {
        super.onResume()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Narrows the base class's binding to ButtonPairBinding so both buttons can be reached.
        val binding = binding as ButtonPairBinding
        binding.secondButton.setOnClickListener {
            listener?.onResult(false)
            dismiss()
        }
        binding.firstButton.setOnClickListener {
            listener?.onResult(true)
            dismiss()
        }
    }
}
