/*
 * Converts JSON objects to AuthModel instances and back through Moshi. fromJson reads user and
 * token with per-type adapters and skips other keys. user is mandatory and throws when it is null
 * or absent. token tracks a mask bit, so a missing token routes construction through a cached
 * reflective defaults constructor. toJson writes both keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userModelAdapter: JsonAdapter<UserModel> = moshi.adapter(UserModel::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<AuthModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthModel)"

    override fun fromJson(reader: JsonReader): AuthModel {
        var user: UserModel? = null
        var token: String? = null
        // Each set bit marks a parameter that was not read and keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The user branch clears no mask bit. A missing user is never defaulted;
                // missingProperty reports it after the object ends.
                0 -> user = this.userModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> {
                    token = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Bit 0 always stays set, so only bit 1 varies: 0xfffffffd means token was read, and the
        // plain constructor is used.
        if (mask0 == 0xfffffffd.toInt()) {
            return AuthModel(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                token = token as String
            )
        } else {
            // The token is missing: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<AuthModel> = this.constructorRef
                ?: AuthModel::class.java.getDeclaredConstructor(UserModel::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The user check runs before the reflective call, so a missing user fails with a
            // property error rather than a reflection error. A missing token is passed as null
            // alongside its set bit.
            return localConstructor.newInstance(
                user ?: throw Util.missingProperty("user", "user", reader),
                token,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null model is rejected instead of written. Both keys are always emitted, matching what
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: AuthModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        this.userModelAdapter.toJson(writer, value_.user)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
