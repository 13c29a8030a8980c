/*
 * Reads and writes ActAllListModel as a JSON object with a data array and a next_id integer. The
 * array goes through a Moshi adapter for List<ActAllModel>, which Moshi resolves per element to
 * ActAllModelJsonAdapter through the @JsonClass annotation. Unknown keys are skipped, and missing
 * keys keep the data class defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ActAllListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActAllListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "next_id")

    private val listOfActAllModelAdapter: JsonAdapter<List<ActAllModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActAllModel::class.java),
            emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nextId")

    override fun fromJson(reader: JsonReader): ActAllListModel {
        var list: List<ActAllModel>? = emptyList()
        var nextId: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listOfActAllModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "list", "data", reader)
                // For example, {"next_id":5} on its own gives an empty list and nextId 5, while
                // "next_id":null throws.
                1 -> nextId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextId",
                    "next_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActAllListModel(
            list = list!!,
            nextId = nextId!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ActAllListModel?) {
        // Null input is refused; callers that write nullable values wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfActAllModelAdapter.toJson(writer, value.list)
        writer.name("next_id")
        intAdapter.toJson(writer, value.nextId)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 15 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ActAllListModel").append(')')
    }
}
