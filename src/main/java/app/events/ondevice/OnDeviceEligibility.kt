/*
 * Decides whether on-device event processing may be used. isOnDeviceSupported returns false when
 * the object is flagged as crashing, when event and data usage is limited, when data processing is
 * restricted, when the wrapper class is flagged, or when the availability check throws. Otherwise
 * it returns the result of the wrapper's isServiceAvailable.
 */
package app.events.ondevice

import com.facebook.FacebookSdk
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object OnDeviceEligibility {
    /**
     * The three event names treated as purchase events, exposed as a static field for Java
     * callers.
     */
    @JvmField
    val purchaseEventNames: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    @kotlin.jvm.JvmStatic
    fun isOnDeviceSupported(): Boolean {
        if (CrashShieldHandler.isObjectCrashing(OnDeviceEligibility::class.java)) {
            return false
        }
        return try {
            // Returns false without touching the service when event and data usage is limited or
            // data processing is restricted.
            if (FacebookSdk.getLimitEventAndDataUsage(FacebookSdk.getApplicationContext()) ||
                Utility.isDataProcessingRestricted) {
                return false
            }
            // Starts false, so any skip or failure in the block below leaves the answer negative.
            var isOnDeviceSupported = false
            if (!CrashShieldHandler.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    // The availability check runs once and is cached on the wrapper
                    isOnDeviceSupported = RemoteServiceWrapper.isServiceAvailable()
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, RemoteServiceWrapper::class.java)
                }
            }
            isOnDeviceSupported
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, OnDeviceEligibility::class.java)
            false
        }
    }
}
