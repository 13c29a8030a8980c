package group.deny.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * Keeps the height of the activity's content child in step with the bottom of the visible
 * window frame.
 * @param activity Activity whose content child is resized.
 */
class AndroidBug5497Workaround(activity: FragmentActivity) {
  private var contentView: ViewGroup? = activity.findViewById<View>(android.R.id.content) as ViewGroup
  private var childView: View? = contentView?.getChildAt(0)
  /**
   * Throws at construction if the content view has no child or its layout params are not
   * FrameLayout params.
   */
  private val childLayoutParams = childView!!.layoutParams as FrameLayout.LayoutParams

  private val visibleFrame = Rect()
  private var lastVisibleBottom = 0
  /**
   * Must be registered on a tree observer to run; it resizes the child only when the visible
   * bottom actually changes, so repeated layouts do nothing.
   */
  val layoutAction: () -> Unit = {
    contentView?.getWindowVisibleDisplayFrame(visibleFrame)
    val visibleBottom = visibleFrame.bottom
    if (visibleBottom != lastVisibleBottom) {
      // The child's height is set to the visible bottom coordinate, which hides whatever covers
      // the lower part of the window.
      childLayoutParams.height = visibleBottom
      childView?.layout(visibleFrame.left, visibleFrame.top, visibleFrame.right, visibleBottom)
      childView?.requestLayout()
      lastVisibleBottom = visibleBottom
    }
  }
  var treeObserver: ViewTreeObserver? = null

}
