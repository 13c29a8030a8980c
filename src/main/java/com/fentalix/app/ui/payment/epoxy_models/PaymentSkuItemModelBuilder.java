/*
 * An empty interface in the payment models package that declares no members.
 */
package com.fentalix.app.ui.payment.epoxy_models;

public interface PaymentSkuItemModelBuilder {
}
