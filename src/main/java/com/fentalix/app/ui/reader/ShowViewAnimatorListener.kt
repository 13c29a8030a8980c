/*
 * Animator listener that only makes its view visible when the animation starts. Repeat, end and
 * cancel do nothing.
 */
package com.fentalix.app.ui.reader

import android.animation.Animator
import android.view.View

/**
 * 动画开始时显示目标控件
 */
internal class ShowViewAnimatorListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationStart(animator: Animator) {
        view.visibility = View.VISIBLE
    }
}
