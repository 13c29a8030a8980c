/*
 * A centred, transparent-backed progress dialog with an optional message, closed by back but not
 * by touching outside it.
 */
package com.fentalix.app.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.fentalix.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class PaymentDialog(context: Context) :
  Dialog(context, R.style.BaseDialog) {

  init {
    setCancelable(true)
    setCanceledOnTouchOutside(false)
  }

  /** The text shown under the progress (the layout's own text while null). */
  var message: CharSequence? = null

  override fun show() {
    super.show()
    // The content view is set in onCreate, which runs during the first show, so the message can
    // only be applied after super.show(); set message before calling show.
    message?.let { findViewById<TextView>(R.id.payment_dialog_message)?.text = it }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.payment_layout_payment_dialog)
    window?.setGravity(Gravity.CENTER)
  }

  override fun onStart() {
    super.onStart()
    window?.setBackgroundDrawableResource(R.color.transparent)
  }
}
