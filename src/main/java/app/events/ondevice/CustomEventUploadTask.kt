/*
 * Runnable that sends a single app event through RemoteServiceWrapper.sendCustomEvents for the
 * given application id. It returns early if this task is flagged as crashing and skips the send if
 * the wrapper class is flagged. Any Throwable goes to CrashShieldHandler.handleThrowable instead
 * of escaping run.
 */
package app.events.ondevice

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class CustomEventUploadTask(val applicationId: String, val event: AppEvent) :
    Runnable {
    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // The wrapper takes a list, so the one event is wrapped in a one-element list.
            val appEvents = listOf(event)
            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    RemoteServiceWrapper.sendCustomEvents(applicationId, appEvents)
                } catch (th: Throwable) {
                    // A failure inside the send is attributed to the wrapper class, not to this
                    // task, so the outer catch only sees errors from this task's own code.
                    CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper::class.java)
                }
            }
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, this)
        }
    }
}
