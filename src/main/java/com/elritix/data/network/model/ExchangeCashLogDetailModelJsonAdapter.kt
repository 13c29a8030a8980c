/*
 * Turns a JSON object into an ExchangeCashLogDetailModel and writes one back as a JSON object with
 * ten fixed keys. fromJson matches each key by its index in options and reads the value through
 * one of three shared Moshi adapters. It then clears that key's bit in a presence mask, and once
 * the object closes, the mask picks either the plain constructor or a reflective one that fills in
 * defaults. toJson writes every property in one fixed order, and the only state kept between calls
 * is the cached reflective constructor.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * ExchangeCashLogDetailModel JSON adapter
 * */
@Suppress("ALL")
class ExchangeCashLogDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogDetailModel>() {

    /**
     * selectName returns a name's position in this list, so branch 0 handles "id" and branch 9
     * handles "channel_text"; reordering names without reordering the when branches and their mask
     * bits would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user_id",
        "channel",
        "cash",
        "timeline",
        "complete_time",
        "status",
        "status_text",
        "type_text",
        "channel_text"
    )

    /**
     * One adapter serves all six Int properties; the trailing "id" is only the name Moshi may use
     * in its messages, not a restriction to that key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "completeTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "statusText"
    )

    /**
     * Caches the defaults constructor after its first reflective lookup; volatile makes a stored
     * reference visible to other threads, and two threads arriving together may each look it up
     * before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogDetailModel>? = null

    override fun fromJson(reader: JsonReader): ExchangeCashLogDetailModel {
        // Numeric locals start at 0, not null, because they reach newInstance for primitive
        // parameters even when their key is absent; string locals can stay null since those
        // parameters are references.
        var id: Int? = 0
        var userId: Int? = 0
        var channel: Int? = 0
        var cash: Int? = 0
        var timeline: Int? = 0
        var completeTime: Long? = 0L
        var status: Int? = 0
        var statusText: String? = null
        var typeText: String? = null
        var channelText: String? = null

        // Starts as -1 with all bits set; reading the key at options index n clears bit n, so any
        // set bit among the low ten marks a property the JSON never supplied.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next key, so
                    // extra keys are tolerated.
                    reader.skipValue()

                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for this non-null property throws a JsonDataException naming the
                    // property and the JSON key rather than keeping the 0 placeholder.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    // A repeated "id" key is read again and clears the same bit, so the last value
                    // wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull(
                            "userId", "user_id", reader
                        )
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    channel = intAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull(
                            "channel", "channel", reader
                        )
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    cash = intAdapter.fromJson(reader)
                    if (cash == null) {
                        throw Util.unexpectedNull(
                            "cash", "cash", reader
                        )
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    timeline = intAdapter.fromJson(reader)
                    if (timeline == null) {
                        throw Util.unexpectedNull(
                            "timeline", "timeline", reader
                        )
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    completeTime = longAdapter.fromJson(reader)
                    if (completeTime == null) {
                        throw Util.unexpectedNull(
                            "completeTime", "complete_time", reader
                        )
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status", reader
                        )
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    statusText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "statusText", "status_text", reader
                            )

                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    typeText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "typeText", "type_text", reader
                        )

                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    channelText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "channelText", "channel_text", reader
                        )

                    mask = mask and 0xfffffdff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 (-1024) has only the low ten bits clear, so this holds only when all ten keys
        // were read; an object missing only "cash" leaves bit 3 set, giving 0xfffffc08, and takes
        // the reflective branch.
        return if (mask == 0xfffffc00.toInt()) {
            // All parameters are present
            ExchangeCashLogDetailModel(
                id = id!!,
                userId = userId!!,
                channel = channel!!,
                cash = cash!!,
                timeline = timeline!!,
                completeTime = completeTime!!,
                status = status!!,
                statusText = statusText!!,
                typeText = typeText!!,
                channelText = channelText!!
            )
        } else {
            // The parameter types mirror the ten properties in declaration order, then an Int mask
            // and the marker; any mismatch with the model's constructor makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor: Constructor<ExchangeCashLogDetailModel> =
                this.constructorRef ?: ExchangeCashLogDetailModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask 0xfffffc08 the constructor uses the model's default for cash, the only set
            // bit, and the read values for the rest; the final null fills the marker slot.
            localConstructor.newInstance(
                id,
                userId,
                channel,
                cash,
                timeline,
                completeTime,
                status,
                statusText,
                typeText,
                channelText,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; nullable output needs this adapter wrapped
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value: ExchangeCashLogDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written on every call, in options order, even when a value equals its
        // default.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(
            writer,
            value.id
        )
        writer.name("user_id")
        intAdapter.toJson(
            writer,
            value.userId
        )
        writer.name("channel")
        intAdapter.toJson(
            writer,
            value.channel
        )
        writer.name("cash")
        intAdapter.toJson(
            writer,
            value.cash
        )
        writer.name("timeline")
        intAdapter.toJson(
            writer,
            value.timeline
        )
        writer.name("complete_time")
        longAdapter.toJson(
            writer,
            value.completeTime
        )
        writer.name("status")
        intAdapter.toJson(
            writer,
            value.status
        )
        writer.name("status_text")
        stringAdapter.toJson(
            writer,
            value.statusText
        )
        writer.name("type_text")
        stringAdapter.toJson(
            writer,
            value.typeText
        )
        writer.name("channel_text")
        stringAdapter.toJson(
            writer,
            value.channelText
        )
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 is the exact result length: 21 characters for "GeneratedJsonAdapter(",
        // 26 for the model name and 1 for the closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ExchangeCashLogDetailModel")
            append(')')
        }
    }
}
