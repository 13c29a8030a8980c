/*
 * Moshi adapter for ComplaintChapterModel, an object with an Int code, a String desc and a nested
 * data object parsed by the ComplaintChapterDataModel adapter. code and desc have defaults and are
 * tracked by mask bits 0 and 1. data has no default and no bit, so fromJson throws missingProperty
 * when it is absent and unexpectedNull when it is JSON null. The choice of constructor follows the
 * same mask rule as in the other adapters, and toJson writes the three keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ComplaintChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "desc"
    )

    /**
     * The nested object is handled by the ComplaintChapterDataModel adapter taken from the same
     * Moshi instance, so that adapter's default and null rules apply inside data.
     */
    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
        moshi.adapter<ComplaintChapterDataModel>(ComplaintChapterDataModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterModel>? = null

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        var code: Int? = 0
        var desc: String? = null
        var data: ComplaintChapterDataModel? = null
        // Only code (bit 0) and desc (bit 1) ever clear a bit; when both are read, the mask is
        // 0xFFFFFFFC.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("desc", "desc", reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }
                // Reading data clears no bit; whether it appeared is checked later by testing the
                // variable for null.
                2 -> data = complaintChapterDataModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (bitMask == 0xFFFFFFFC.toInt()) {
            ComplaintChapterModel(
                code!!,
                desc as String,
                data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Example: an object holding only data leaves the mask at -1, so code and desc take
            // their defaults here. data must still be non-null, which is why the missingProperty
            // check is repeated below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                constructorRef ?: ComplaintChapterModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ComplaintChapterDataModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                code,
                desc,
                data ?: throw Util.missingProperty("data_", "data", reader),
                bitMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        complaintChapterDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is 21 characters for the prefix, 21 for ComplaintChapterModel and 1 for the closing
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ComplaintChapterModel")
            append(')')
        }
    }
}
