/*
 * Converts AuthorModel to and from JSON objects using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table, decodes the value with a shared string or
 * int adapter and stores it in a nullable local. When the object ends, any local still null falls
 * back to the same defaults the data class declares. toJson writes all five keys in a fixed order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AuthorModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorModel>() {
    /**
     * The order here sets the indices 0 to 4 that fromJson's when branches use, so a reorder must
     * be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("author_avatar", "author_name",
            "user_id", "fans_number", "author_home_link")
    /**
     * This single adapter decodes all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "authorAvatar")
    /**
     * javaPrimitiveType asks Moshi for the primitive int adapter, and it serves both userId and
     * fansNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "userId")
    override fun toString(): String = "GeneratedJsonAdapter(AuthorModel)"
    override fun fromJson(reader: JsonReader): AuthorModel {
        // Null in these locals means the key never appeared, which is different from a key that is
        // present with a JSON null.
        var authorAvatar: String? = null
        var authorName: String? = null
        var userId: Int? = null
        var fansNumber: Int? = null
        var authorHomeLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value throws here instead of getting a default.
                0 -> authorAvatar = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                1 -> authorName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorName", "author_name", reader)
                2 -> userId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "user_id", reader)
                3 -> fansNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fansNumber", "fans_number", reader)
                4 -> authorHomeLink = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue must follow it to
                    // stay aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"user_id": 7}, this yields empty strings for the three text fields, userId 7
        // and fansNumber 0.
        return AuthorModel(
                authorAvatar = authorAvatar ?: "",
                authorName = authorName ?: "",
                userId = userId ?: 0,
                fansNumber = fansNumber ?: 0,
                authorHomeLink = authorHomeLink ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        // Null values are rejected here, so callers must wrap this adapter with nullSafe to write
        // them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, so an empty string or 0 always appears in the
        // output.
        writer.beginObject()
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("fans_number")
        intAdapter.toJson(writer, value.fansNumber)
        writer.name("author_home_link")
        stringAdapter.toJson(writer, value.authorHomeLink)
        writer.endObject()
    }
}
