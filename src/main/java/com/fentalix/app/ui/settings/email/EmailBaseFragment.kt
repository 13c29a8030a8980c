/*
 * Base class for the email-flow fragments that slides ConstraintLayout pages horizontally by one
 * screen width over 400 ms. Each of the four animate methods builds an animator, attaches a
 * listener, starts it and stores it in the matching field. Enter listeners make the page visible,
 * and exit listeners hide it afterwards and reset its translation and alpha. The listeners also
 * clear the stored field, so onDestroyView cancels only animators that are still in flight.
 */
package com.fentalix.app.ui.settings.email

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.fentalix.app.BaseBindingFragment

abstract class EmailBaseFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * The value is lazy because requireContext() needs an attached fragment, so the first
     * animation must run after attach.
     */
    val mScreenWidth: Float by lazy {
        requireContext().resources.displayMetrics.widthPixels.toFloat()
    }
    /**
     * Each field holds the latest animator of its kind until its listener sets it back to null on
     * end or cancel.
     */
    var enterLeftAnimator: ObjectAnimator? = null
    var enterRightAnimator: ObjectAnimator? = null
    var exitRightAnimator: ObjectAnimator? = null
    var exitLeftAnimator: ObjectAnimator? = null

    fun animateInFromLeft(layout: ConstraintLayout) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -mScreenWidth, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1.0f),
        )
        animator.apply {
            duration = 400
            addListener(EnterLeftAnimListener(this@EmailBaseFragment, layout))
            start()
        }
        enterLeftAnimator = animator
    }

    fun animateInFromRight(layout: ConstraintLayout) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, mScreenWidth, 0f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 1.0f),
        )
        animator.apply {
            duration = 400
            addListener(EnterRightAnimListener(this@EmailBaseFragment, layout))
            start()
        }
        enterRightAnimator = animator
    }

    fun animateOutToLeft(layout: ConstraintLayout) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -mScreenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.2f),
        )
        animator.apply {
            duration = 400
            addListener(ExitLeftAnimListener(layout, this@EmailBaseFragment))
            start()
        }
        exitLeftAnimator = animator
    }

    fun animateOutToRight(layout: ConstraintLayout) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            layout,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, mScreenWidth),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.4f),
        )
        animator.apply {
            duration = 400
            addListener(ExitRightAnimListener(layout, this@EmailBaseFragment))
            start()
        }
        exitRightAnimator = animator
    }

    /**
     * Cancel is called only while an animator is running. The listener's onAnimationCancel then
     * clears the field.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        enterLeftAnimator?.takeIf { it.isRunning }?.cancel()
        enterRightAnimator?.takeIf { it.isRunning }?.cancel()
        exitRightAnimator?.takeIf { it.isRunning }?.cancel()
        exitLeftAnimator?.takeIf { it.isRunning }?.cancel()
    }
}
