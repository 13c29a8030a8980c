/*
 * Moshi adapter written by hand. fromJson reads the object's keys, decodes only "list" through a
 * list adapter it gets from moshi, and drops every other key with its value. toJson writes that
 * one key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes [RankingTabListModel], the ranking tabs, as the reply of v1/bookRank.list and
 * as the ranking repository caches it; an absent list is no tabs.
 */
class RankingTabListModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingTabListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")
    private val listAdapter: JsonAdapter<List<RankingTabModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RankingTabModel::class.java))

    override fun fromJson(reader: JsonReader): RankingTabListModel {
        var list: List<RankingTabModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "list", its index in options, and -1 for any other name. A
            // name that does not match is not consumed, so skipName must run before skipValue.
            when (reader.selectName(options)) {
                // If "list" appears twice, the later value wins, since each read overwrites the
                // one before.
                0 -> list = listAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RankingTabListModel(list ?: emptyList())
    }

    override fun toJson(writer: JsonWriter, value: RankingTabListModel?) {
        // A null model is written as a JSON null, not as an object with an empty list.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
