/*
 * Callback whose map function picks its behaviour by kind; its JSON object parser ignores kind.
 * The parser reads a filename and Base64 contents and builds a value from both, failing if either
 * is absent. In apply, kind 0 maps a SQLiteDatabase to the list of transport contexts that have
 * events, kind 3 yields a main-looper scheduler, and every other kind maps a Throwable to an error
 * DataModel.
 */
package app.support.callbacks

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Base64
import android.util.JsonReader

import com.google.android.material.textfield.TextInputLayout

import app.state.DataModel
import app.state.LoadState

import java.io.IOException
import java.util.concurrent.Callable

import reportjson.ReportJsonParser

import rxfunctions.MapFunction

import rxschedulers.LooperSchedulers

import sqlmappers.CursorMapper

/**
 * Shared callback whose behaviour is chosen by [kind].
 */
class ParsingAndMappingCallback(val kind: Int) :
    SqlStore.Operation,
    TextInputLayout.f_2,
    ReportJsonParser.ObjectParser,
    MapFunction<Any?, Any?> {

    @Throws(IOException::class)
    override fun readValue(jsonReader: JsonReader): Any {
        // Both start null so the check after the loop can tell which keys never appeared.
        var filename: String? = null
        var contents: ByteArray? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "filename" -> {
                    filename = jsonReader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                "contents" -> {
                    contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP)
                    if (contents == null) {
                        throw NullPointerException("Null contents")
                    }
                }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()
        var missing = ""
        // Each missing name is appended with a leading space: with neither key present the message
        // is "Missing required properties: filename contents".
        if (filename == null) missing = "$missing filename"
        if (contents == null) missing = "$missing contents"
        // check throws IllegalStateException, so a missing property never reaches the constructor
        // below.
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return com.google.firebase.crashlytics.internal.model.f_2(filename, contents)
    }

    override fun apply(value: Any?): Any? =
        when (kind) {
            // The join keeps only contexts referenced by at least one event, and distinct removes
            // repeats when several events share a context. Rows are mapped by CursorMapper(1).
            0 -> SqlStore.readCursor(
                (value as SQLiteDatabase).rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                ), CursorMapper(1)
            ) as List<*>
            3 -> {
                val it = value as Callable<*>
                // The result is a scheduler built from the main thread's Looper, whatever Callable
                // was passed.
                LooperSchedulers.from(Looper.getMainLooper())
            }
            // Kind 4 and the else branch build the same error DataModel with no data.
            4 -> {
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
}
