/*
 * Once the slide ends, hides the page and restores translationX to 0 and alpha to 1, so it can be
 * animated back in. Both end and cancel clear fragment.exitRightAnimator.
 */
package com.fentalix.app.ui.settings.email

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class ExitRightAnimListener(
    private val layout: ConstraintLayout,
    private val fragment: EmailBaseFragment<*>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Animator.cancel() also calls onAnimationEnd, so a cancelled exit still leaves the page
        // hidden and reset.
        layout.apply {
            isVisible = false
            translationX = 0f
            alpha = 1.0f
        }
        fragment.exitRightAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.exitRightAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
