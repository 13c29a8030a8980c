/*
 * Converts ActOperationModel to and from JSON objects whose sixteen keys are listed in options,
 * reusing one delegate adapter per value type built from the Moshi instance. fromJson reads keys
 * in any order into locals and clears one bit of mask0 for each key it sees. If every key
 * appeared, it calls the constructor directly. Otherwise it passes the mask to Kotlin's synthetic
 * defaults constructor, looked up by reflection and cached in constructorRef, so missing keys take
 * the data class defaults. toJson writes every property in declared order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ActOperationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActOperationModel>() {

    /**
     * Order matters: selectName returns the index of the matching key, and fromJson handles each
     * index in the branch with the same number. That branch clears bit n of mask0 for index n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "desc",
        "url",
        "group_id",
        "start_time",
        "end_time",
        "update_time",
        "pop_position",
        "pop_type",
        "pop_relation_id",
        "image",
        "cancel_rect",
        "confirm_rect",
        "type",
        "event_id"
    )

    /**
     * Each delegate is shared by every property of its type; intAdapter serves all six Int
     * properties, and the name argument only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "updateTime")

    /**
     * Float::class.javaObjectType requests boxed Float elements, since a List cannot hold
     * primitives.
     */
    private val listOfFloatAdapter: JsonAdapter<List<Float>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType), emptySet(), "cancelRect")

    @Volatile
    private var constructorRef: Constructor<ActOperationModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ActOperationModel").append(')')
    }

    /**
     * A primitive local keeps its placeholder 0 only when its key is absent, and the defaults
     * constructor then ignores that value. The nullable locals stay null until their key is read.
     */
    override fun fromJson(reader: JsonReader): ActOperationModel? {
        var id = 0
        var title: String? = null
        var desc: String? = null
        var url: String? = null
        var groupId = 0
        var startTime = 0L
        var endTime = 0L
        var updateTime = 0F
        var popPosition = 0
        var popType = 0
        var popRelationId = 0
        var image: String? = null
        var cancelRect: List<Float>? = null
        var confirmRect: List<Float>? = null
        var type = 0
        var eventId: String? = null
        // Starts with all 32 bits set. Only the low 16 are used, one per property, and a cleared
        // bit means that value came from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any property throws through Util.unexpectedNull, naming both
                    // the Kotlin property and the JSON key, instead of using the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    // -0x2 is ~1, which clears bit 0. Each later branch uses ~(1 shl n); for
                    // example, -0x9 is ~8 for url at index 3. A repeated key clears the same bit
                    // again, and its value overwrites the earlier one.
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and -0x3
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask0 = mask0 and -0x5
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask0 = mask0 and -0x9
                }
                4 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "groupId", "group_id", reader
                    )
                    mask0 = mask0 and -0x11
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "start_time", reader
                    )
                    mask0 = mask0 and -0x21
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endTime", "end_time", reader
                    )
                    mask0 = mask0 and -0x41
                }
                7 -> {
                    updateTime = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateTime", "update_time", reader
                    )
                    mask0 = mask0 and -0x81
                }
                8 -> {
                    popPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popPosition", "pop_position", reader
                    )
                    mask0 = mask0 and -0x101
                }
                9 -> {
                    popType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popType", "pop_type", reader
                    )
                    mask0 = mask0 and -0x201
                }
                10 -> {
                    popRelationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popRelationId", "pop_relation_id", reader
                    )
                    mask0 = mask0 and -0x401
                }
                11 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "image", "image", reader
                    )
                    mask0 = mask0 and -0x801
                }
                12 -> {
                    cancelRect = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cancelRect", "cancel_rect", reader
                    )
                    mask0 = mask0 and -0x1001
                }
                13 -> {
                    confirmRect = listOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "confirmRect", "confirm_rect", reader
                    )
                    mask0 = mask0 and -0x2001
                }
                14 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )
                    mask0 = mask0 and -0x4001
                }
                15 -> {
                    eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventId", "event_id", reader
                    )
                    // -0x8001 is ~0x8000, clearing bit 15, the highest bit in use.
                    mask0 = mask0 and -0x8001
                }
            }
        }
        reader.endObject()
        // -0x10000 is -1 with bits 0 through 15 cleared, so this branch needs all sixteen keys. In
        // that case each nullable local was assigned a non-null value, so the casts hold. Example:
        // a payload with only id and title gives -1 and -2 and -3 = -4, which leaves bits 2 to 15
        // set. The reflective path then fills the other fourteen properties from their defaults.
        return if (mask0 == -0x10000) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ActOperationModel(
                id = id,
                title = title as String,
                desc = desc as String,
                url = url as String,
                groupId = groupId,
                startTime = startTime,
                endTime = endTime,
                updateTime = updateTime,
                popPosition = popPosition,
                popType = popType,
                popRelationId = popRelationId,
                image = image as String,
                cancelRect = cancelRect as List<Float>,
                confirmRect = confirmRect as List<Float>,
                type = type,
                eventId = eventId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ActOperationModel> =
                this.constructorRef ?: ActOperationModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    // After the first partial payload stores the constructor here, later ones skip
                    // the reflective lookup.
                    this.constructorRef = it
                }
            // The arguments follow the data class parameter order, then the mask and a null
            // marker. For each set bit, the constructor discards the passed value, such as a null
            // title, and substitutes the declared default.
            localConstructor.newInstance(
                id,
                title,
                desc,
                url,
                groupId,
                startTime,
                endTime,
                updateTime,
                popPosition,
                popType,
                popRelationId,
                image,
                cancelRect,
                confirmRect,
                type,
                eventId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null is rejected up front instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ActOperationModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written whether or not it still holds its default. Output read back by
        // fromJson therefore has all sixteen keys and always takes the direct constructor path.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("group_id")
        intAdapter.toJson(writer, value.groupId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("update_time")
        floatAdapter.toJson(writer, value.updateTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("pop_type")
        intAdapter.toJson(writer, value.popType)
        writer.name("pop_relation_id")
        intAdapter.toJson(writer, value.popRelationId)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("cancel_rect")
        listOfFloatAdapter.toJson(writer, value.cancelRect)
        writer.name("confirm_rect")
        listOfFloatAdapter.toJson(writer, value.confirmRect)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("event_id")
        stringAdapter.toJson(writer, value.eventId)
        writer.endObject()
    }
}
