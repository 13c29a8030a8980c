/*
 * Sends the install event to the on-device service at most once per application id, using a
 * timestamp in private SharedPreferences as the marker. run reads the key built from the id. Only
 * when no timestamp is stored (0) does it attempt the send and then store the current time.
 */
package app.events.ondevice

import android.content.Context

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class InstallPingTask(
    val context: Context,
    val applicationId: String?,
) :
    Runnable {
    val preferenceName = "com.facebook.sdk.attributionTracking"
    override fun run() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val preferences = context
                .getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            // The key joins the id and a fixed suffix, so each application id has its own marker.
            val pingKey = applicationId + "pingForOnDevice"
            val lastPingTime =
                preferences.getLong(pingKey, 0)
            if (lastPingTime == 0L) {
                if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                    try {
                        RemoteServiceWrapper.sendInstallEvent(applicationId!!)
                    } catch (th: Throwable) {
                        CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper::class.java)
                    }
                }
                // The timestamp is written after the send attempt even when the send threw or the
                // wrapper was flagged, because those failures are caught above. Later runs then
                // see a non-zero value and skip the send.
                val editor = preferences.edit()
                editor.putLong(pingKey, System.currentTimeMillis())
                editor.apply()
            }
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, this)
        }
    }
}
