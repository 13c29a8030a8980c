/*
 * Callback whose apply picks its behaviour by kind; the parser, deferred handler, span-size and
 * track-event overrides ignore kind. The parser defers to ReportJsonParser.parseValue, the
 * span-size callback defers to HomeController.spanSize, and onResult does nothing. onTrackEvent
 * acts as a filter for analytics events, returning true to keep an event and false to drop it.
 */
package app.support.callbacks

import android.util.JsonReader

import appmodel.ErrorInfo

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.fentalix.app.ui.home.HomeController
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack

import app.state.DataModel
import app.state.LoadState

import deferred.DeferredValue

import kotlinx.coroutines.c0_2

import org.json.JSONObject

import reportjson.ReportJsonParser

import rxfunctions.MapFunction

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class TrackFilterCallback(val kind: Int) :
    SqlStore.Operation,
    DeferredValue.Handler,
    ReportJsonParser.ObjectParser,
    MapFunction<Any?, Any?>,
    com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback,
    SensorsDataTrackEventCallBack {

    override fun readValue(reader: JsonReader): Any = ReportJsonParser.parseValue(reader)

    /**
     * kind 0 rethrows, kind 4 builds an ErrorInfo, and all other kinds wrap the throwable in an
     * error DataModel with no data.
     */
    override fun apply(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as Throwable
                // The incoming throwable becomes the cause, so its stack trace stays attached to
                // the timeout error.
                throw SynchronizationException("Timed out while trying to open db.", it)
            }
            // Kinds 3, 5, 7 and the else branch all build the same error DataModel. They differ
            // only in whether the throwable is named it or used as this.
            3 -> {
                val it = value as Throwable
                val code = androidx.activity.u_2.b(it, "it", it)
                val desc = androidx.activity.f_2.f(it, "desc")
                DataModel<Any>(LoadState.Error(code, desc), null)
            }
            4 ->
                with(value as Throwable) {
                    // code and desc are each read from a separate c0_2.T call on the same
                    // throwable.
                    ErrorInfo(
                        c0_2.T(this).code,
                        c0_2.T(this).desc
                    )
                }
            5 ->
                with(value as Throwable) {
                    val code = androidx.activity.u_2.b(this, "it", this)
                    val desc = androidx.activity.f_2.f(this, "desc")
                    DataModel<Any>(LoadState.Error(code, desc), null)
                }
            7 ->
                with(value as Throwable) {
                    val code = androidx.activity.u_2.b(this, "it", this)
                    val desc = androidx.activity.f_2.f(this, "desc")
                    DataModel<Any>(LoadState.Error(code, desc), null)
                }
            else -> {
                val it = value as Throwable
                val code = androidx.activity.u_2.b(it, "it", it)
                val desc = androidx.activity.f_2.f(it, "desc")
                DataModel<Any>(LoadState.Error(code, desc), null)
            }
        }

    /**
     * Accepts deferred results without acting on them.
     */
    override fun onResult(results: deferred.ValueSource) {}

    override fun c(brief: Int, position: Int, type: Int): Int =
        HomeController.spanSize(brief, position, type)

    /**
     * Drops "$AppViewScreen" events whose "$url" is empty or matched by "."; other events pass.
     */
    override fun onTrackEvent(eventName: String, properties: JSONObject): Boolean {
        return if (eventName == "\$AppViewScreen") {
            // optString returns an empty string when $url is absent, so a screen event without a
            // URL counts as empty and is dropped.
            val value = properties.optString("\$url")
            !(value.length == 0 || kotlin.text.n_2.J(value, "."))
        } else {
            // Events of any other name are always kept.
            true
        }

    }
}
