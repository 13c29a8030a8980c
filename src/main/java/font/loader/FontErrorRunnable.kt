/*
 * Passes a font load error code to the holder's listener when one is set.
 */
package font.loader

import typeface.callback.CallbackHolder

class FontErrorRunnable(
        val callbackHolder: CallbackHolder,
        val errorCode: Int
) : Runnable {
    override fun run() {
        callbackHolder.listener?.onError(errorCode)
    }
}
