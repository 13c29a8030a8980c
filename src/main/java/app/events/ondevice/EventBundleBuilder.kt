/*
 * Turns a batch of AppEvents into the Bundle sent to the on-device service. buildBundle always
 * puts the event type and app id. For CUSTOM_APP_EVENTS it also asks the shared instance to filter
 * the events into a JSONArray, and returns null when nothing survives. Both methods check
 * CrashShieldHandler first and return null when their owner is flagged or any Throwable is thrown,
 * so callers must treat null as nothing to send.
 */
package app.events.ondevice

import android.os.Bundle

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import com.facebook.appevents.eventdeactivation.EventDeactivationManager

import org.json.JSONArray

class EventBundleBuilder {
    fun buildCustomEventsJson(
        applicationId: String?,
        appEvents: List<AppEvent>,
    ): JSONArray? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        return try {
            var limitEventAndDataUsage = false
            val customEventsBuffer = JSONArray()
            // Deactivation runs on a copy, so processEvents does not change the caller's list.
            val populatedEvents = ArrayList(appEvents)
            EventDeactivationManager.processEvents(populatedEvents)
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // A null applicationId makes the !! throw here. The inner catch absorbs it and
                    // the flag stays false, so implicit events are then dropped.
                    val settings = FetchedAppSettingsManager.queryAppSettings(applicationId!!, false)
                    if (settings != null) {
                        limitEventAndDataUsage = settings.supportsImplicitLogging()
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, this)
                }
            }
            for (event in populatedEvents) {
                if (!event.isChecksumValid) {
                    // Events with an invalid checksum are left out
                    Utility.logd("EventBundleBuilder", "Event with invalid checksum: $event")
                } else if (!event.isImplicit || (event.isImplicit && limitEventAndDataUsage)) {
                    // An event is kept when it is explicit or when the settings support implicit
                    // logging. With the flag false, an explicit event goes in and an implicit one
                    // is skipped; with it true, every event with a valid checksum goes in.
                    customEventsBuffer.put(event.jsonObject)
                }
            }
            customEventsBuffer
        } catch (th2: Throwable) {
            CrashShieldHandler.handleThrowable(th2, this)
            null
        }
    }

    companion object {
        /**
         * Shared builder used by buildBundle; the class has no fields, so sharing it carries no
         * state between calls.
         */
        val instance = EventBundleBuilder()

        @JvmStatic
        fun buildBundle(
            eventType: RemoteServiceWrapper.EventType,
            applicationId: String?,
            appEvents: List<AppEvent>,
        ): Bundle? {
            if (CrashShieldHandler.isObjectCrashing(EventBundleBuilder::class.java)) {
                return null
            }
            return try {
                val parameters = Bundle()
                parameters.putString("event", eventType.toString())
                parameters.putString("app_id", applicationId)
                // Other event types get only the event and app_id entries.
                if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                    val customEventsJson =
                        instance.buildCustomEventsJson(applicationId, appEvents)
                    // An empty array means every event was filtered out, so no bundle is built. If
                    // buildCustomEventsJson returned null, the !! throws and the catch below also
                    // returns null.
                    if (customEventsJson!!.length() == 0) {
                        return null
                    }
                    parameters.putString("custom_events", customEventsJson.toString())
                }
                parameters
            } catch (th: Throwable) {
                CrashShieldHandler.handleThrowable(th, EventBundleBuilder::class.java)
                null
            }
        }
    }
}
