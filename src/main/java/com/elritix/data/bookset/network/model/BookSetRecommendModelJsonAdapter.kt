/*
 * Reads and writes BookSetRecommendModel JSON with Moshi. fromJson walks the object once, sends
 * each recognised key to a String, list or Int adapter by its options index, and stores the result
 * in a nullable local. Unset locals take the model defaults.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookSetRecommendModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetRecommendModel>() {
    /**
     * The fromJson branches 0 to 3 follow this order. "pos_id" is the key on the wire for the
     * postId property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "title", "list", "pos_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val listOfBookSetOtherBookModelAdapter: JsonAdapter<List<BookSetOtherBookModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookSetOtherBookModel::class.java
            ), emptySet(), "list"
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "postId")

    override fun fromJson(reader: JsonReader): BookSetRecommendModel {
        // Starts reading the object
        reader.beginObject()
        // Locals stay null until their key is read, so a missing "title" becomes an empty string
        // rather than an error.
        var name: String? = null
        var title: String? = null
        var list: List<BookSetOtherBookModel>? = null
        var postId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title",
                    reader
                )
                2 -> list = listOfBookSetOtherBookModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("list", "list", reader)
                // unexpectedNull gets both postId and pos_id, so its error can name the property
                // and the JSON key.
                3 -> postId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "postId", "pos_id", reader
                )
                -1 -> {
                    // skipName must run before skipValue so that the unknown name and then its
                    // value are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A","extra":1} gives name "", title "A", an empty list and postId 0.
        return BookSetRecommendModel(
            name = name ?: "",
            title = title ?: "",
            list = list ?: emptyList(),
            postId = postId ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookSetRecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("list")
        listOfBookSetOtherBookModelAdapter.toJson(writer, value_.list)
        // Written as pos_id to match what fromJson reads, so a round trip keeps postId.
        writer.name("pos_id")
        // Writes the last value and closes the object
        intAdapter.toJson(writer, value_.postId)
        writer.endObject()
    }

    /**
     * 43 is a capacity hint for GeneratedJsonAdapter(BookSetRecommendModel).
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter").append("(").append("BookSetRecommendModel").append(")") }
}
