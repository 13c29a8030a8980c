/*
 * Reads and writes ErrorModel as a JSON object with the keys code and desc. Reading matches each
 * name against a fixed option list, and a repeated key keeps its last value. Writing always emits
 * both keys, in that order.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    /**
     * Positions 0 and 1 in this list are the indices selectName returns for code and desc, so
     * reordering it changes which branch below handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "desc")

    override fun fromJson(reader: JsonReader): ErrorModel {
        var localCode: Int? = null
        var localDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key given as explicit JSON null throws, while an absent key takes the default
            // below; for {"code":5,"extra":true} the unknown key is skipped and the result is
            // ErrorModel(5, "").
            when (reader.selectName(options)) {
                0 -> localCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> localDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorModel(
            code = localCode ?: -2,
            desc = localDesc ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(ErrorModel)")
    }
}
