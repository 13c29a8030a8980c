/*
 * Reads and writes AuthorModel as JSON for Moshi. fromJson walks the object once, matches keys by
 * their position in options, and records each property it sees by clearing a bit in an int mask.
 * If all five keys were present it calls the plain constructor. Otherwise it passes the mask to
 * Kotlin's synthetic defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes the five keys in a fixed order using the shared String and Int
 * adapters.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorModel>() {

    @Volatile
    private var constructorRef: Constructor<AuthorModel>? = null

    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * these strings must be matched in the when branches.
     */
    private val options = JsonReader.Options.of("author_avatar", "author_name", "user_id", "fans_number", "author_home_link")

    /**
     * This single adapter serves all three String properties, and intAdapter serves both Int ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorAvatar")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    override fun fromJson(reader: JsonReader): AuthorModel {
        var authorAvatar: String? = null
        var authorName: String? = null
        // userId and fansNumber start at 0 rather than null, but the mask, not this value, decides
        // whether the default applies.
        var userId: Int? = 0
        var fansNumber: Int? = 0
        var authorHomeLink: String? = null
        // Each cleared bit marks a property that was read from the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws instead of falling back to the default, and a
                    // repeated key simply overwrites the earlier value.
                    authorAvatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    fansNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fansNumber", "fans_number", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    authorHomeLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorHomeLink", "author_home_link", reader)
                    mask = mask and 0x10.inv()
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with its low five bits cleared, meaning every property was read; any bit still
        // set marks a missing key.
        if (mask == -32) {
            return AuthorModel(
                authorAvatar = authorAvatar as String,
                authorName = authorName as String,
                userId = userId!!,
                fansNumber = fansNumber!!,
                authorHomeLink = authorHomeLink as String
            )
        }

        // Some properties are absent: let the defaults constructor fill them in
        val localConstructor = constructorRef ?: AuthorModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.java,
            Int::class.java,
            String::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. For example,
        // JSON without fans_number leaves the 8 bit set, so mask is -24 and fansNumber becomes 0
        // regardless of the value passed. The trailing null fills the marker parameter.
        return localConstructor.newInstance(authorAvatar, authorName, userId, fansNumber, authorHomeLink, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AuthorModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so the output always carries all
        // five.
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(AuthorModel)"
    }
}
