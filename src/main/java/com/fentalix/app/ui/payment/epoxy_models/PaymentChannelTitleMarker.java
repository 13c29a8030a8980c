/*
 * Empty marker type; implementing it only makes instanceof checks on it succeed.
 */
package com.fentalix.app.ui.payment.epoxy_models;

public interface PaymentChannelTitleMarker {
}
