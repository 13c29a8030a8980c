/*
 * Callback whose map function picks its behaviour by kind; its other overrides ignore kind. The
 * JSON object parser builds a value from name, size, uuid and baseAddress, the pair function
 * combines a check-in with a mission, and the span-size callback defers to HomeController. In
 * apply, kind 0 maps a Cursor to the first column of its next row, and every other kind maps a
 * Throwable to an error DataModel.
 */
package app.support.callbacks

import android.database.Cursor
import android.util.Base64
import android.util.JsonReader

import appmodel.CheckIn
import appmodel.Mission

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.fentalix.app.ui.home.HomeController
import com.fentalix.app.ui.rewards.CheckInMissionData

import app.state.DataModel
import app.state.LoadState

import java.io.IOException

import reportjson.ReportJsonParser

import rxfunctions.MapFunction
import rxfunctions.PairFunction

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class CursorAndParseCallback(val kind: Int) :
    SqlStore.Operation,
    ReportJsonParser.ObjectParser,
    MapFunction<Any?, Any?>,
    com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback,
    PairFunction<CheckIn, Mission, Any> {

    @Throws(IOException::class)
    override fun readValue(reader: JsonReader): Any {
        // Fields are filled as their keys appear, in any order, and unknown keys are skipped. The
        // result comes from builder.a() once the object ends.
        val builder = com.google.firebase.crashlytics.internal.model.n_2.a_2()
        reader.beginObject()
        while (reader.hasNext()) {
            // The uuid arrives Base64 encoded without line wraps. It is decoded to bytes, then to
            // a String using the charset CrashlyticsReport.a.
            when (reader.nextName()) {
                "name" -> {
                    val name = reader.nextString() ?: throw NullPointerException("Null name")
                    builder.c = name
                }
                "size" -> builder.b = reader.nextLong()
                "uuid" -> builder.d = String(
                    Base64.decode(reader.nextString(), Base64.NO_WRAP),
                    CrashlyticsReport.a
                )
                "baseAddress" -> builder.a = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.a()
    }

    override fun apply(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as Cursor
                // Returns the Long in column 0 of the next row, or null when the cursor has no
                // further row. Each call advances the cursor by one.
                if (it.moveToNext()) it.getLong(0) else null
            }
            // These kinds and the else branch produce the same error DataModel with no data.
            2, 3, 4, 7 -> {
                val it = value as Throwable
                val code = androidx.activity.u_2.b(it, "it", it)
                val desc = androidx.activity.f_2.f(it, "desc")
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
     * Pairs the two values into CheckInMissionData.
     */
    override fun apply(checkIn: CheckIn, mission: Mission): Any =
        CheckInMissionData(checkIn, mission)

    override fun getSpanSize(brief: Int, position: Int, type: Int): Int =
        HomeController.gridSpanSize(brief, position, type)

}
