/*
 * Converts between JSON objects and AnswerModel for Moshi. fromJson reads keys in any order, skips
 * unknown ones and records in a bit mask which of the four keys were seen. That mask decides
 * between the plain constructor and a reflectively found defaults constructor. toJson always
 * writes all four keys in a fixed order.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerModel>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson match: 0 name, 1 type, 2 TTL, 3 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "TTL", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")

    /**
     * The defaults constructor is looked up on the first read that lacks a key, then cached. Two
     * threads making that first read together may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<AnswerModel>? = null

    override fun fromJson(reader: JsonReader): AnswerModel? {
        var name: String? = null
        var type: Int = 0
        var ttl: Int = 0
        var data: String? = null
        // Every bit starts set, and each key read clears its own bit (name 0, type 1, TTL 2, data
        // 3). The low bits still set mark the parameters the constructor must default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are skipped with their whole values rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any key throws through unexpectedNull instead of falling
                    // back to the default. A repeated key overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ttl = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TTL", "TTL",
                        reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Seeing all four keys clears the low four bits, giving 0xfffffff0, so every local is set
        // and the non-null assertions hold.
        return if (mask0 == 0xfffffff0.toInt()) {
            AnswerModel(
                name = name!!,
                type = type,
                TTL = ttl,
                data = data!!
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the four values, then the int mask and
            // a marker argument.
            val localConstructor: Constructor<AnswerModel>? = this.constructorRef ?:
                AnswerModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: JSON with only name and data leaves mask 0xfffffff6. Bits 1 and 2 are still
            // set, so type defaults to -1 and TTL to 0, and the 0 placeholders passed for them are
            // ignored. The trailing null fills the marker slot.
            localConstructor!!.newInstance(
                name,
                type,
                ttl,
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AnswerModel?) {
        if (value == null) {
            // A null value is rejected here; calling nullSafe() on this adapter is the way to
            // write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("type")
        this.intAdapter.toJson(writer, value.type)
        writer.name("TTL")
        this.intAdapter.toJson(writer, value.TTL)
        writer.name("data")
        this.stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the string built and serves only as the initial capacity.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("AnswerModel").append(')')
        }
}
