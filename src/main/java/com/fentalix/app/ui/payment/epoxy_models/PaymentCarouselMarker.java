package com.fentalix.app.ui.payment.epoxy_models;

/**
 * Marker interface implemented by {@link PaymentHorizontalScrollerModel}.
 */
public interface PaymentCarouselMarker {
}
