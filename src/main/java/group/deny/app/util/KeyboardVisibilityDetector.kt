/*
 * At construction, attaches a KeyboardVisibilityListener to the root view; that listener reads and
 * updates previousHeight and calls listener.
 */
package group.deny.app.util

import android.widget.FrameLayout

class KeyboardVisibilityDetector(rootView: FrameLayout) {
  interface KeyboardVisibilityCallback{
    fun onKeyboardShown();
    fun onKeyboardHidden();
  }
  var listener: KeyboardVisibilityCallback? = null;
  var previousHeight = 0;
  init {
    rootView.viewTreeObserver?.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView,this));
  }
}
