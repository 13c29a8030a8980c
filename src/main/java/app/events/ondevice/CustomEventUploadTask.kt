package app.events.ondevice

import androidx.activity.v_2

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

import crashguard.CrashGuard

/**
 * Runnable that sends one app event to the on-device service as a custom app event.
 */
class CustomEventUploadTask(val applicationId: String, val event: AppEvent) :
    Runnable {
    override fun run() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            val appEvents = v_2.x(event)
            val serviceWrapper = RemoteServiceWrapper.b
            // Errors from the service call are reported under the wrapper class; anything else
            // thrown here is reported under this task.
            if (!CrashGuard.isCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    serviceWrapper.b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(RemoteServiceWrapper::class.java, th)
                }
            }
        } catch (th2: Throwable) {
            CrashGuard.handleThrowable(this, th2)
        }
    }
}
