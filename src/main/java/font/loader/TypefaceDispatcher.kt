package font.loader

import android.os.Handler
import fontrequest.FontLoadResult
import typeface.callback.CallbackHolder

class TypefaceDispatcher(
        val callbackHolder: CallbackHolder,
        val mainHandler: Handler
) {
    fun dispatchResult(result: FontLoadResult) {
        // a result code of 0 means the typeface was loaded; any other code is an error
        when (result.resultCode) {
            0 -> {
                // Both outcomes are posted to the main handler, so listeners run on that handler's
                // thread and never inside dispatchResult.
                mainHandler.post(TypefaceReadyRunnable(callbackHolder, result.typeface))
            }
            else -> {
                mainHandler.post(FontErrorRunnable(callbackHolder, result.resultCode))
            }
        }
    }
}
