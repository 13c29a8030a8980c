/*
 * Once the slide ends, hides the page and restores translationX to 0 and alpha to 1. A later entry
 * animation can then start from a clean state.
 */
package com.fentalix.app.ui.settings.email

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class ExitLeftAnimListener(
    private val layout: ConstraintLayout,
    private val fragment: EmailBaseFragment<*>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        // Animator.cancel() also calls onAnimationEnd, so this reset runs after a cancel too.
        layout.apply {
            isVisible = false
            translationX = 0f
            alpha = 1.0f
        }
        fragment.exitLeftAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.exitLeftAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
