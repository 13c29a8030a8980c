/*
 * On start, places the page one screen width to the right and makes it visible, matching the
 * animator's first frame. On end or cancel, clears fragment.enterRightAnimator.
 */
package com.fentalix.app.ui.settings.email

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class EnterRightAnimListener(
    private val fragment: EmailBaseFragment<*>,
    private val layout: ConstraintLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        layout.apply {
            translationX = fragment.mScreenWidth
            isVisible = true
        }
    }

    override fun onAnimationEnd(p0: Animator) {
        // A cancel reaches this method as well, since Animator.cancel() calls onAnimationEnd after
        // onAnimationCancel.
        fragment.enterRightAnimator = null
    }

    override fun onAnimationCancel(p0: Animator) {
        fragment.enterRightAnimator = null
    }

    override fun onAnimationRepeat(p0: Animator) {}
}
