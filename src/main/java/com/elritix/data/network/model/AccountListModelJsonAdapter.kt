/*
 * Converts AccountListModel to and from a JSON object with Moshi, using the keys other_user_nick
 * and other_site. selectName matches each key against the options table, and one String adapter
 * decodes both fields. Reading starts from the same empty defaults as the data class, so a missing
 * key keeps its empty value. Writing always emits both keys in the same fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountListModel>() {
    /**
     * The positions here must match the when branches in fromJson: other_user_nick is 0,
     * other_site is 1, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("other_user_nick", "other_site")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nick")

    override fun fromJson(reader: JsonReader): AccountListModel {
        var nick: String? = ""
        var site: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws rather than falling back to the
                // default, and a repeated key overwrites the earlier value. For example,
                // {"other_user_nick":"a","extra":1} gives nick "a" and site "", because extra is
                // skipped.
                0 -> nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick",
                    "other_user_nick", reader)
                1 -> site = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("site",
                    "other_site", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountListModel(
            nick = nick!!,
            site = site!!
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("other_user_nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("other_site")
        stringAdapter.toJson(writer, value.site)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AccountListModel").append(')')
    }
}
