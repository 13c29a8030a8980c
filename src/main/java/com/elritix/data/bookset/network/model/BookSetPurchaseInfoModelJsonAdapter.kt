/*
 * Converts BookSetPurchaseInfoModel to and from JSON through Moshi. fromJson matches each key by
 * its index in the options table, hands the value to the Int or list adapter, and keeps it in a
 * nullable local so that missing keys fall back to defaults. toJson writes all five keys in a
 * fixed order.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookSetPurchaseInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSetPurchaseInfoModel>() {
    /**
     * selectName returns the index in this table, so branch 0 is "coin" and branch 4 is "total".
     * Reordering these names without changing the when branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coin", "dedicated_premium", "list", "premium",
        "total"
    )
    /**
     * A single Int adapter is shared by all four numeric fields.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "coin")
    private val listOfBookSetDetailModelAdapter: JsonAdapter<List<BookSetDetailModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookSetDetailModel::class.java
            ), emptySet(), "list"
        )

    override fun fromJson(reader: JsonReader): BookSetPurchaseInfoModel {
        // Starts reading the object
        reader.beginObject()
        // Null here means the key never appeared. An explicit JSON null throws below instead.
        var coin: Int? = null
        var dedicatedPremium: Int? = null
        var list: List<BookSetDetailModel>? = null
        var premium: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "coin", "coin", reader
                )
                1 -> dedicatedPremium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "dedicatedPremium", "dedicated_premium", reader
                    )
                2 -> list = listOfBookSetDetailModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "list", "list",
                        reader
                    )
                3 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "premium", "premium", reader
                    )
                4 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // After a -1 match the name is still pending, so it is consumed and then its
                    // value is dropped. This ignores extra fields rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"coin":5} yields coin 5, dedicatedPremium, premium and total 0, and an empty
        // list.
        return BookSetPurchaseInfoModel(
            coin = coin ?: 0,
            dedicatedPremium = dedicatedPremium ?: 0,
            list = list ?: emptyList(),
            premium = premium ?: 0,
            total = total ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookSetPurchaseInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are always written as coin, dedicated_premium, list, premium, total, whatever
        // order the input used.
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("list")
        listOfBookSetDetailModelAdapter.toJson(writer, value_.list)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("total")
        // Writes the last value and closes the object
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    /**
     * 46 is only a capacity hint for the result GeneratedJsonAdapter(BookSetPurchaseInfoModel).
     */
    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter").append("(").append("BookSetPurchaseInfoModel").append(")") }
}
