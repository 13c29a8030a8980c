/*
 * A first-use guide over the reader. show makes the guide and its parent visible and scales the
 * circle in over 300 ms, handing the circle to GuideAnimatorListener when that animation ends.
 * close cancels whichever of pulseAnimator and tipsAnimator are set, hides the guide and its
 * parent, and then calls onClose. The whole overlay is clickable, so any tap closes it.
 */
package com.fentalix.app.ui.reader

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fentalix.app.R

/**
 * First-use guide shown over the reader: a circle pulses at the page's middle (where a tap opens
 * the menu) under a bobbing bubble that tells how to turn pages; a tap anywhere closes it.
 */
class GuideLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The guide's views. */
    class GuideBinding(val centerCircle: AppCompatImageView, val textTipsContainer: View)

    val mBinding: GuideBinding

    /** The circle's endless pulse, once it runs. */
    var pulseAnimator: ObjectAnimator? = null

    /** The bubble's endless bob, once it runs. */
    var tipsAnimator: ObjectAnimator? = null

    /** Runs when the guide is closed. */
    var onClose: (() -> Unit)? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.reader_guide, this, true)
        // requireViewById throws if reader_guide lacks either id.
        mBinding = GuideBinding(root.requireViewById<AppCompatImageView>(R.id.guide_center_circle), root.requireViewById<View>(R.id.guide_text_tips))
        setOnClickListener { close() }
    }

    /** Shows the guide: the circle grows in, then pulses while the bubble bobs. */
    fun show() {
        visibility = View.VISIBLE
        (parent as? View)?.visibility = View.VISIBLE
        val circle = mBinding.centerCircle
        val entry = ObjectAnimator.ofPropertyValuesHolder(circle,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f))
        entry.duration = 300
        entry.addListener(GuideAnimatorListener(this, circle))
        entry.start()
    }

    /** Stops the animations and hides the guide. */
    fun close() {
        // Either animator may still be null if the guide closes before it starts.
        pulseAnimator?.cancel()
        tipsAnimator?.cancel()
        visibility = View.GONE
        (parent as? View)?.visibility = View.GONE
        onClose?.invoke()
    }
}
