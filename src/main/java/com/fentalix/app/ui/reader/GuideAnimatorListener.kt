/*
 * When the guide's entry animation ends, starts two endless animations on the GuideLayout. The
 * centre circle pulses, growing to three times its size while fading to 0.2 alpha, and the tips
 * container bobs by 20px. Both animators are kept in the layout's pulseAnimator and tipsAnimator
 * fields. Their own listeners make the circle and the tips visible as they start, and the view
 * passed in is shown when the entry animation starts.
 */
package com.fentalix.app.ui.reader

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 引导弹出文本气泡及引导信息
 */
internal class GuideAnimatorListener(
    private val layout: GuideLayout,
    private val view: AppCompatImageView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        val icon = layout.mBinding.centerCircle

        val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            icon,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 3f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 3f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.2f)
        )
        pulseAnimator.duration = 800
        pulseAnimator.addListener(ShowViewAnimatorListener(icon))
        // Uses the default RESTART mode, so each 800ms pulse snaps back to full size and opacity.
        pulseAnimator.repeatCount = ValueAnimator.INFINITE
        pulseAnimator.start()

        layout.pulseAnimator = pulseAnimator

        val tipsAnimator = ObjectAnimator.ofPropertyValuesHolder(
            layout.mBinding.textTipsContainer,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 20f, 0f)
        )
        tipsAnimator.duration = 800
        tipsAnimator.addListener(TextTipsAnimatorListener(layout))
        tipsAnimator.repeatCount = ValueAnimator.INFINITE
        // REVERSE moves the tips from 20px down to 0 and back, so one full bob takes 1600ms.
        tipsAnimator.repeatMode = ValueAnimator.REVERSE
        tipsAnimator.start()

        layout.tipsAnimator = tipsAnimator
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
    }

}
