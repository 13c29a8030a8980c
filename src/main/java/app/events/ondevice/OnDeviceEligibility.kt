package app.events.ondevice

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.l0_2

import crashguard.CrashGuard

import kotlinx.coroutines.c0_2

import sdkcore.SdkCore

/**
 * Decides whether events may be routed to the on-device service.
 */
object OnDeviceEligibility {
    @JvmField
    val purchaseEventNames: Set<String> = c0_2.W(
        arrayOf(
            "fb_mobile_purchase",
            "StartTrial",
            "Subscribe"
        )
    )

    @kotlin.jvm.JvmStatic
    fun isOnDeviceSupported(): Boolean {
        if (CrashGuard.isCrashing(OnDeviceEligibility::class.java)) {
            return false
        }
        return try {
            // Returns false without touching the service when the context is excluded or l0_2.A()
            // is true.
            if (SdkCore.isExcluded(SdkCore.getApplicationContext()) || l0_2.A()) {
                return false
            }
            val serviceWrapper = RemoteServiceWrapper.b
            var isOnDeviceSupported = false
            if (!CrashGuard.isCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    // The availability check runs once and is cached on the wrapper
                    if (RemoteServiceWrapper.a == null) {
                        val context = SdkCore.getApplicationContext()
                        // Stores true only when the lookup returns non-null. If the lookup throws,
                        // the cache stays null and the check is retried on the next call.
                        RemoteServiceWrapper.a = serviceWrapper.a(context) != null
                    }
                    // A null cache counts as unsupported.
                    isOnDeviceSupported = RemoteServiceWrapper.a ?: false
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(RemoteServiceWrapper::class.java, th)
                }
            }
            isOnDeviceSupported
        } catch (th2: Throwable) {
            CrashGuard.handleThrowable(OnDeviceEligibility::class.java, th2)
            false
        }
    }
}
