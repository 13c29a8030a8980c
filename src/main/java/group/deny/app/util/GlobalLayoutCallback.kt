/*
 * Wraps a lambda as a global layout listener, running it on every layout pass.
 */
package group.deny.app.util

import android.view.ViewTreeObserver

class GlobalLayoutCallback(private val action: () -> Unit) :
  ViewTreeObserver.OnGlobalLayoutListener {

  override fun onGlobalLayout() = action.invoke()

}
