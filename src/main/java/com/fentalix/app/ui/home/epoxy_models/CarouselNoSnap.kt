/*
 * Declares the carousel view for the home feed's sideways blocks; it differs from Epoxy's Carousel
 * only in having no snap helper and in holding an item decoration.
 */
package com.fentalix.app.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

/**
 * Horizontal carousel that scrolls freely: no snap helper. Its [itemDecoration] is put back on
 * the list after each bind of its model.
 */
class CarouselNoSnap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Carousel(context, attrs) {

    /** The one decoration of the carousel's items. */
    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Returning null leaves the list without a snap helper, so a fling stops wherever it slows
     * down.
     */
    override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
