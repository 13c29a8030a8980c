/*
 * Converts between JSON objects and PaginationModel<T> using Moshi, reading the keys data, total,
 * next_offset and next_id. The single Type passed in is used as T to build the list adapter, while
 * separate adapters handle the int, nullable int and nullable string fields. fromJson records
 * which keys appeared in a bit mask. When all four keys appear it calls the primary constructor
 * directly. Otherwise it looks up Kotlin's default-argument constructor by reflection once, caches
 * it, and passes the mask so that missing parameters take their declared defaults. toJson always
 * writes all four keys in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class PaginationModelJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>
) : JsonAdapter<PaginationModel<T>>() {
    init {
        // Exactly one type argument is needed because only types[0] is read, to build the List<T>
        // adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The indices 0 to 3 of these names match the when branches in fromJson, and selectName
     * returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next_offset", "next_id")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<PaginationModel<T>>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var data: List<T>? = null
        // This value only fills the primitive slot; if total is absent its mask bit stays set, so
        // the constructor applies its own default.
        var total: Int? = 0
        var next: Int? = null
        var nextToken: String? = null

        // Bits 0 to 3 stand for data, total, next_offset and next_id, and each key read clears its
        // bit; reading only data and total leaves 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data or total is rejected, while null for
                    // next_offset or next_id is stored as null.
                    data = listOfTNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    nextToken = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffff0.toInt()) {
            return PaginationModel(
                data as List<T>,
                total!!,
                next,
                nextToken
            )
        }
        // The reflective lookup runs only while the cache is empty; after that, every partially
        // filled object reuses the stored constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors the four properties, followed by the Int mask and the
            // marker that Kotlin adds to its default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            localConstructor = PaginationModel::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<PaginationModel<T>>
            this.constructorRef = localConstructor
        }
        // mask0 tells the constructor which parameters to replace with defaults, and the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(
            data,
            total,
            next,
            nextToken,
            mask0,
            null
        )
    }

    /**
     * A null value throws here, and whether null next_offset or next_id values appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PaginationModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)

        writer.name("total")
        intAdapter.toJson(writer, value.total)

        writer.name("next_offset")
        nullableIntAdapter.toJson(writer, value.next)

        writer.name("next_id")
        nullableStringAdapter.toJson(writer, value.nextToken)

        writer.endObject()
    }
}
