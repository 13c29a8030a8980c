package group.deny.app.util

import android.view.ViewTreeObserver

/**
 * Runs [action] every time a global layout occurs.
 *
 * @param action The action executed on each global layout
 */
class GlobalLayoutListener(private val action: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

  /**
   * Runs on every layout pass, so the action should be cheap.
   */
  override fun onGlobalLayout() = action.invoke()

}
