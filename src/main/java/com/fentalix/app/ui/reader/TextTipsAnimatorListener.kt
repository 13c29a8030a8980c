/*
 * Animator listener that shows the GuideLayout's text tips container when the animation starts,
 * and ignores repeat, end and cancel. On a repeating animator, start fires once, not on every
 * cycle.
 */
package com.fentalix.app.ui.reader

import android.animation.Animator
import android.view.View

/**
 * 弹出文本气泡视图
 */
internal class TextTipsAnimatorListener(private val layout: GuideLayout) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        layout.mBinding.textTipsContainer.visibility = View.VISIBLE
    }
}
