package com.fentalix.app.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) :
    j2.c_2<Bitmap>(width, height) {
    override fun h(placeholder: Drawable?) {}

    /**
     * Each loaded bitmap goes straight to the page view as the cover.
     */
    override fun a(resource: Bitmap, transition: k2.f_2<in Bitmap>?) {
        val bitmap = resource
        fragment.binding.pageView.setCoverBitmap(bitmap)
    }
}
