/*
 * Maps ActAllModel to and from a JSON object with ten snake_case keys, using three shared Moshi
 * adapters for Int, String and Long. fromJson finds each key's index in the options table and
 * decodes the value with the adapter for its type. It stores the result in a local that starts at
 * the data class default. toJson writes all ten keys in the same fixed order. Unknown keys are
 * skipped, and a JSON null for any listed key throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActAllModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActAllModel>() {
    /**
     * This order defines the indices 0 to 9 used by the when in fromJson, so adding or reordering
     * a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "event_name",
            "event_desc", "active_time", "expiry_time", "event_status", "fire_status",
            "is_need_login", "url", "img")

    /**
     * intAdapter serves eventId, eventStatus, fireStatus and isNeedLogin, even though it is
     * requested with eventId alone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "eventName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "activeTime")

    override fun fromJson(reader: JsonReader): ActAllModel {
        var eventId: Int? = 0
        var eventName: String? = ""
        var eventDesc: String? = ""
        var activeTime: Long? = 0L
        var expiryTime: Long? = 0L
        var eventStatus: Int? = 0
        var fireStatus: Int? = 0
        // This starts at 1 to match the data class, so an object without is_need_login gives 1,
        // not 0.
        var isNeedLogin: Int? = 1
        var url: String? = ""
        var image: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                    "event_id", reader)
                1 -> eventName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventName", "event_name", reader)
                2 -> eventDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventDesc", "event_desc", reader)
                // Both times are read as Long, so values beyond the Int range still parse.
                3 -> activeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "activeTime", "active_time", reader)
                4 -> expiryTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiryTime", "expiry_time", reader)
                5 -> eventStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eventStatus", "event_status", reader)
                6 -> fireStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fireStatus", "fire_status", reader)
                7 -> isNeedLogin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isNeedLogin", "is_need_login", reader)
                8 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                9 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "img", reader)
                -1 -> {
                    // An unknown key is consumed name first, then value, which leaves the reader
                    // positioned at the next name or at the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These !! checks cannot fail, because every local starts non-null and is only ever
        // assigned a non-null result.
        return ActAllModel(
            eventId = eventId!!,
            eventName = eventName!!,
            eventDesc = eventDesc!!,
            activeTime = activeTime!!,
            expiryTime = expiryTime!!,
            eventStatus = eventStatus!!,
            fireStatus = fireStatus!!,
            isNeedLogin = isNeedLogin!!,
            url = url!!,
            image = image!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ActAllModel?) {
        // Writing null is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_desc")
        stringAdapter.toJson(writer, value.eventDesc)
        writer.name("active_time")
        longAdapter.toJson(writer, value.activeTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("event_status")
        intAdapter.toJson(writer, value.eventStatus)
        writer.name("fire_status")
        intAdapter.toJson(writer, value.fireStatus)
        writer.name("is_need_login")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("img")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 33 is exactly the string length: 21 characters of prefix, 11 for ActAllModel and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ActAllModel").append(')')
    }
}
