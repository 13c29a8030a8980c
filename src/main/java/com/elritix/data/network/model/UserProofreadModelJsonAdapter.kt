/*
 * Converts between a JSON object with a single result key and UserProofreadModel, following the
 * same pattern as UserModelJsonAdapter. A one-bit mask records whether result was read, and the
 * default-argument constructor is used when it was not.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class UserProofreadModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserProofreadModel>() {
    private val options = JsonReader.Options.of("result")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "access")

    @Volatile
    private var constructorRef: Constructor<UserProofreadModel>? = null

    /**
     * The capacity 40 equals the length of "GeneratedJsonAdapter(UserProofreadModel)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("UserProofreadModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserProofreadModel {
        reader.beginObject()
        var access: Boolean? = false
        // A cleared bit means the property was read; a set bit falls back to the model's default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    access = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "access",
                        "result",
                        reader
                    )
                    mask = mask and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so this branch runs only when result was read, and access
        // is then non-null.
        if (mask == -2) {
            return UserProofreadModel(
                access = access as Boolean
            )
        }
        // Looks up the synthetic constructor that takes the Boolean, the mask and the marker, then
        // caches it for later calls.
        val localConstructor: Constructor<UserProofreadModel> = constructorRef
            ?: UserProofreadModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With result missing, the mask stays -1, so the false passed for access is ignored and
        // the model's default applies.
        return localConstructor.newInstance(access, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserProofreadModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.access)
        writer.endObject()
    }
}
