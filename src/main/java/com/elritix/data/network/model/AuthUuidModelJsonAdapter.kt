/*
 * Converts JSON objects to AuthUuidModel instances and back through Moshi. fromJson reads
 * device_id, timestamp and auth_token and ignores other keys. The two strings record mask bits and
 * may fall back to defaults, while timestamp has no bit and must be present. After the object
 * ends, the mask picks either the plain constructor or a reflective defaults constructor cached in
 * constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthUuidModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthUuidModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "timestamp", "auth_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timestamp")

    @Volatile
    private var constructorRef: Constructor<AuthUuidModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthUuidModel)"

    override fun fromJson(reader: JsonReader): AuthUuidModel {
        var deviceId: String? = null
        // Unlike the other locals, timestamp starts as null because it has no default path. A null
        // at the end means the key was absent, which triggers missingProperty.
        var timestamp: Long? = null
        var authToken: String? = null
        // Each set bit marks a parameter that was not read and keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // No mask bit is cleared here, so timestamp never affects which constructor is
                // chosen. An explicit JSON null still throws unexpectedNull.
                1 -> timestamp = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp",
                    reader)
                2 -> {
                    authToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
                        "auth_token", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 2 gives 0xfffffffa, meaning both strings were read. If auth_token is
        // absent, bit 2 stays set, mask0 is 0xfffffffe and the reflective branch runs, which still
        // requires timestamp.
        if (mask0 == 0xfffffffa.toInt()) {
            return AuthUuidModel(
                deviceId = deviceId as String,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                authToken = authToken as String
            )
        } else {
            // Some parameters are missing: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<AuthUuidModel> = this.constructorRef
                ?: AuthUuidModel::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // timestamp is checked first so reflection never receives null for the primitive long
            // parameter. A missing string is passed as null together with its set bit.
            return localConstructor.newInstance(
                deviceId,
                timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
                authToken,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all three keys in a fixed order under the names fromJson reads; a null model is
     * rejected instead of written.
     */
    override fun toJson(writer: JsonWriter, value_: AuthUuidModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        this.stringAdapter.toJson(writer, value_.deviceId)
        writer.name("timestamp")
        this.longAdapter.toJson(writer, value_.timestamp)
        writer.name("auth_token")
        this.stringAdapter.toJson(writer, value_.authToken)
        writer.endObject()
    }
}
