package com.fentalix.app.ui.home.epoxy_models;

/**
 * Marker interface implemented by {@link com.fentalix.app.ui.home.epoxy_models.CarouselNoSnapModel}.
 */
public interface CarouselModelMarker {
}
