/*
 * Guesses keyboard state from changes in the root view's visible height, storing the baseline
 * height in the owning detector.
 */
package group.deny.app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class KeyboardVisibilityListener(private val rootView: View, private val owner :KeyboardVisibilityDetector): ViewTreeObserver.OnGlobalLayoutListener {
  override fun onGlobalLayout() {
    var display : Rect = Rect();
    rootView.getLocalVisibleRect(display)
    var currentHeight : Int = display.height()
    // Zero means no baseline yet, so the first layout only records the height.
    if(owner.previousHeight == 0) {
      owner.previousHeight = currentHeight
    } else {
      if(owner.previousHeight != currentHeight) {
        // Only changes over 200 px count: 1800 to 1100 reports shown and makes 1100 the baseline,
        // while smaller changes leave the baseline unchanged.
        if(owner.previousHeight - currentHeight > 200) {
          owner.listener?.onKeyboardShown()
          owner.previousHeight = currentHeight
        } else if (currentHeight - owner.previousHeight > 200) {
          owner.listener?.onKeyboardHidden()
          owner.previousHeight = currentHeight
        }
      }
    }
  }
}
