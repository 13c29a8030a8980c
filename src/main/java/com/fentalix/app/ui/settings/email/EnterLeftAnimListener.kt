/*
 * On start, places the page one screen width to the left and makes it visible, matching the
 * animator's first frame before it draws. On end or cancel, clears fragment.enterLeftAnimator.
 */
package com.fentalix.app.ui.settings.email

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class EnterLeftAnimListener(
    private val fragment: EmailBaseFragment<*>,
    private val layout: ConstraintLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        layout.apply {
            translationX = -fragment.mScreenWidth
            isVisible = true
        }
    }

    override fun onAnimationEnd(p0: Animator) {
        // Because Animator.cancel() also calls onAnimationEnd, the field may be cleared twice
        // after a cancel, which has no effect.
        fragment.enterLeftAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.enterLeftAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
