/*
 * Moshi adapter for ComplaintChapterDataModel, whose three properties all have defaults: number,
 * shield (read from is_shield) and a Boolean status. fromJson clears one mask bit for each key it
 * reads. If all three appeared it calls the primary constructor; otherwise it calls the cached
 * default-arguments constructor and passes the mask so absent values are defaulted. toJson always
 * writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ComplaintChapterDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterDataModel>() {

    /**
     * Index order here fixes the branch numbers in fromJson: 0 is number, 1 is is_shield and 2 is
     * status. The JSON key is_shield maps to the property shield.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "is_shield", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(), "number"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(), "status"
    )

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterDataModel>? = null

    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        var number: Int? = 0
        var shield: Int? = 0
        var status: Boolean? = false
        // Bits 0, 1 and 2 follow the constructor parameter order. With every key read, the mask is
        // -1 with the low three bits cleared, which is 0xFFFFFFF8.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // A JSON null is rejected even though the property has a default; only an
                    // absent key selects the default.
                    shield =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shield", "is_shield", reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    status =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                    bitMask = bitMask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (bitMask == 0xFFFFFFF8.toInt()) {
            ComplaintChapterDataModel(
                number!!,
                shield!!,
                status!!
            )
        } else {
            // Example: {"number": 3} clears only bit 0 and leaves 0xFFFFFFFE, so shield and status
            // come from their defaults through this constructor. It takes the three values, the
            // mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?: ComplaintChapterDataModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(number, shield, status, bitMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterDataModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Keys are written in options order, and all three always appear, even for a model built
        // entirely from defaults.
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("is_shield")
        intAdapter.toJson(writer, value.shield)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is 21 characters for the prefix, 25 for the class name and 1 for the closing
        // parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ComplaintChapterDataModel")
            append(')')
        }
    }
}
