/*
 * Builds a bottom-anchored payment dialog from the dialog_payment layout, using the R.style.Dialog
 * theme and a back_mask window background.
 */
package com.fentalix.app.ui.payment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.fentalix.app.R
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen

@SensorsDataIgnoreTrackAppViewScreen
class PaymentDialog(context: Context) : Dialog(context, R.style.Dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        // The window background is set each time the dialog starts, after onCreate has already
        // placed the window at the bottom.
        window?.setBackgroundDrawableResource(R.color.back_mask)
    }

    init {
        setCancelable(true)
        // The back key can dismiss the dialog, but a touch outside it cannot.
        setCanceledOnTouchOutside(false)
    }
}
