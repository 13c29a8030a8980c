/*
 * Reads a JSON object into an ExchangeCashLogModel and writes one back under ten fixed keys. While
 * reading, each recognized key is looked up by index in options, its value is decoded by the Int,
 * Long or String adapter, and its bit is cleared in a mask. At the end the mask chooses between
 * the ordinary constructor and a reflective one that applies the model's declared defaults (0, 0L
 * or an empty string) for any key not seen. Writing emits all properties in a fixed order, and the
 * reflective constructor is cached across calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * ExchangeCashLogModel JSON adapter
 * */
@Suppress("ALL")
class ExchangeCashLogModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeCashLogModel>() {

    /**
     * The index of each name here is both the when branch that handles it and the mask bit it
     * clears, so all three must change together.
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
     * Shared by id, user_id, channel, cash, timeline and status; "id" is only the name handed to
     * Moshi for its messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "completeTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "statusText"
    )

    /**
     * Stays null until the first object with a missing key; the constructor found then is stored
     * so later partial objects skip the lookup, though concurrent first calls may each perform it.
     */
    @Volatile
    private var constructorRef: Constructor<ExchangeCashLogModel>? = null

    override fun fromJson(reader: JsonReader): ExchangeCashLogModel {
        // Placeholders of 0 keep the primitive arguments to newInstance unboxable when a key is
        // absent; the default chosen through the mask replaces them.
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

        // The low ten bits track the ten keys, one per options index; an object holding only "id"
        // and "status" ends with bits 0 and 6 cleared, leaving 0xffffffbe.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are consumed whole so parsing
                    // continues with the next name.
                    reader.skipValue()

                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A present but null value fails at once with a JsonDataException, since no
                    // property of this model is nullable.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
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
                    // An explicit JSON null for status_text throws through the elvis branch
                    // instead of falling back to the declared "".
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
        // This equals -1024 only when every one of the ten keys was read; then every local holds a
        // parsed value and none of the !! assertions can fail.
        return if (mask == 0xfffffc00.toInt()) {
            // All parameters are present
            ExchangeCashLogModel(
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
            // Types follow ExchangeCashLogModel's ten properties in declaration order, then the
            // Int mask and the marker class, and must match that constructor exactly.
            val localConstructor: Constructor<ExchangeCashLogModel> =
                this.constructorRef ?: ExchangeCashLogModel::class.java.getDeclaredConstructor(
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
            // Set bits select defaults, so mask 0xffffffbe yields the parsed id and status, 0 for
            // the other Int fields, 0L for completeTime and "" for the three strings.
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
     * Only non-null values are accepted; a null throws NullPointerException, so nullable positions
     * need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ExchangeCashLogModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output always carries all ten keys, so a model built from a partial object writes its
        // default values out explicitly.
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
        // 42 matches the result length: 21 for "GeneratedJsonAdapter(", 20 for
        // "ExchangeCashLogModel" and 1 for the closing parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ExchangeCashLogModel")
            append(')')
        }
    }
}
