/*
 * Converts between JSON objects and DLBatchMessageModel, whose single key ids holds an integer
 * array. Reading clears bit 0 of a mask when ids is read, then either calls the plain constructor
 * or uses a cached reflective defaults constructor, which supplies the declared default. Writing
 * always emits the ids key.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DLBatchMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<DLBatchMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    /**
     * Reads and writes the ids array.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(IntArray::class.java, emptySet(), "sections")

    @Volatile
    private var constructorRef: Constructor<DLBatchMessageModel>? = null

    override fun fromJson(reader: JsonReader): DLBatchMessageModel {
        var ids: IntArray? = null
        // With a single parameter, only bit 0 is meaningful, and it tracks whether ids was
        // present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ids = intArrayAdapter.fromJson(reader)
                    // A JSON null throws, reporting sections as the property name and ids as the
                    // JSON key.
                    if (ids == null) {
                        throw Util.unexpectedNull("sections", "ids", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so ids was read and is non-null. An empty object
        // leaves the mask at -1 and takes the defaults path.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DLBatchMessageModel(
                ids!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DLBatchMessageModel> = this.constructorRef ?:
                DLBatchMessageModel::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With bit 0 still set, the defaults constructor ignores the null passed for ids and
            // uses its default.
            localConstructor.newInstance(
                ids,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DLBatchMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        intArrayAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DLBatchMessageModel")
            .append(')')
    }
}
