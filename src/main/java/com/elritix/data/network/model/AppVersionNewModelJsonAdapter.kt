/*
 * Converts AppVersionNewModel to and from a JSON object whose keys are snake_case names. On
 * reading, each key is matched against the options table, and the value is decoded by one of three
 * shared type adapters. Each key that is read clears one bit in a mask. When all nine keys are
 * present, the model is built directly. Otherwise a cached reflective constructor takes the mask
 * and applies the model's defaults for the missing fields. Writing always emits all nine fields in
 * the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class AppVersionNewModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionNewModel>() {
    /**
     * The order of these names matters: selectName returns the position in this list, which is
     * both the case number in fromJson and the mask bit for that key (index 8 → 0x100).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "download_url",
        "forced_update",
        "site_name",
        "title",
        "update_version",
        "version",
        "version_code",
        "index_default_position_test"
    )

    /**
     * This one adapter decodes and encodes all five String fields, not only content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "content"
    )

    /**
     * Uses the primitive int type; shared by forced_update, update_version and version_code.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "forcedUpdate"
    )

    /**
     * Reads and writes the index_default_position_test key, which is stored in the model's abTest
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "abTest"
    )

    /**
     * Holds the defaults constructor once it has been looked up. Volatile lets other threads see
     * it; if two threads race, the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionNewModel>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppVersionNewModel").append(')')
    }

    override fun fromJson(reader: JsonReader): AppVersionNewModel {
        // Starts with every bit set, where a set bit means the key was absent. The low nine bits
        // follow the order of the options.
        var mask0 = -1
        var content: String? = null
        var downloadUrl: String? = null
        // These starting values are only placeholders. For an absent key the mask makes the
        // constructor use the model's declared default instead.
        var forcedUpdate: Int? = 0
        var siteName2: String? = null
        var title2: String? = null
        var updateVersion: Int? = 0
        var version: String? = null
        var versionCode: Int? = 0
        var abTest: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the unknown name and its value leaves the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null value throws here instead of falling
                    // back to a default. A duplicate key overwrites the earlier value.
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                    // Example: after reading content and version, mask0 is -1 with bits 0x1 and
                    // 0x40 cleared.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    downloadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "downloadUrl",
                        "download_url",
                        reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    forcedUpdate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "forcedUpdate",
                        "forced_update",
                        reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    siteName2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "siteName",
                        "site_name",
                        reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    title2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    updateVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updateVersion",
                        "update_version",
                        reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "versionCode",
                        "version_code",
                        reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    abTest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "abTest",
                        "index_default_position_test",
                        reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 means all nine low bits are cleared, so every key was seen. If only title were
        // missing, 0x10 would stay set, giving -496, and the reflective path would run.
        return if (mask0 == -512) {
            // All parameters with defaults are set
            AppVersionNewModel(
                content = content as String,
                downloadUrl = downloadUrl as String,
                forcedUpdate = forcedUpdate!!,
                siteName = siteName2 as String,
                title = title2 as String,
                updateVersion = updateVersion!!,
                version = version as String,
                versionCode = versionCode!!,
                abTest = abTest!!
            )
        } else {
            // Reflection call
            @Suppress("DEPRECATION_ERROR")
            val localConstructor = constructorRef ?: AppVersionNewModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the nine values, then the mask, then null for the marker slot.
            // Each parameter whose bit is still set takes its declared default.
            localConstructor.newInstance(
                content, downloadUrl, forcedUpdate, siteName2, title2, updateVersion,
                version, versionCode, abTest, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AppVersionNewModel?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // called.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, including those equal to their defaults, so the output always
        // has all nine keys.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("forced_update")
        intAdapter.toJson(writer, value.forcedUpdate)
        writer.name("site_name")
        stringAdapter.toJson(writer, value.siteName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("update_version")
        intAdapter.toJson(writer, value.updateVersion)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("index_default_position_test")
        booleanAdapter.toJson(writer, value.abTest)
        writer.endObject()
    }
}
