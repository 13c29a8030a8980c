/*
 * Delivers the loaded typeface, which may be null, to the holder's listener if one is set.
 */
package font.loader

import android.graphics.Typeface
import typeface.callback.CallbackHolder

class TypefaceReadyRunnable(
        val callbackHolder: CallbackHolder,
        val typeface: Typeface?
) : Runnable {
    override fun run() {
        callbackHolder.listener?.onTypefaceReady(typeface)
    }
}
