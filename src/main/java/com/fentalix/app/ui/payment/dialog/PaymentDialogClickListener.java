/*
 * Click listener that passes each tapped view, with the dialog controller captured at
 * construction, to that controller class's static click handler.
 */
package com.fentalix.app.ui.payment.dialog;

import android.view.View;

public final class PaymentDialogClickListener implements View.OnClickListener {

    public final PaymentDialogController controller;

    public PaymentDialogClickListener(final PaymentDialogController paymentDialogController) {
        this.controller = paymentDialogController;
    }

    @Override public final void onClick(View v) {
        PaymentDialogController.handleClick(this.controller, v);
    }
}
