/*
 * Glide target sized to the given width and height. It hands the loaded bitmap to the fragment's
 * page view as its cover, and leaves the page view unchanged when the load is cleared.
 */
package com.fentalix.app.ui.reader

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverBitmapTarget(private val fragment: ReaderFragment, width: Int, height: Int) :
    CustomTarget<Bitmap>(width, height) {
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val bitmap = resource
        fragment.binding.pageView.setCoverBitmap(bitmap)
    }
}
