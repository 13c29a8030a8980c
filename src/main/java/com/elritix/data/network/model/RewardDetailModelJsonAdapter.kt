/*
 * Maps RewardDetailModel to and from JSON objects with seven keys using Moshi. fromJson reads
 * ints, a long for cost_time and strings through three shared adapters, skips unknown keys, and
 * records the keys it sees in a seven-bit mask. That mask chooses between the primary constructor
 * and a cached default-argument constructor. toJson writes all seven keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RewardDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetailModel>() {

    /**
     * Index i in this list is mask bit 1 shl i below, from id at 0x1 to prize_desc at 0x40. Keep
     * the list, the branches and the constructor argument order in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "cost_time", "cost_coin",
            "cost_premium", "book_id", "book_name", "prize_desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * cost_time alone goes through a Long adapter, so it accepts values outside the 32-bit range.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    @Volatile
    private var constructorRef: Constructor<RewardDetailModel>? = null

    override fun fromJson(reader: JsonReader): RewardDetailModel? {
        // Numeric locals start at 0 (0L for costTime) so they can be unboxed into the default
        // constructor's primitive parameters even when their keys are absent.
        var id: Int? = 0
        var costTime: Long? = 0L
        var costCoin: Int? = 0
        var costPremium: Int? = 0
        var bookId: Int? = 0
        var bookName: String? = null
        var prizeDesc: String? = null
        // All bits set means all seven properties are absent; each successful read clears one bit,
        // and a JSON null for any key throws instead.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    costTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    costCoin = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("costCoin", "cost_coin", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    costPremium = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("costPremium", "cost_premium", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    bookId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    bookName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    prizeDesc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
                    mask = mask and 0x40.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x80 is -1 with bits 0x1 to 0x40 cleared, so every key was present. A payload without
        // book_name leaves 0x20 set, giving -0x80 or 0x20 = -0x60, so the default path is taken.
        return if (mask == -0x80) {
            RewardDetailModel(
                    id = id!!,
                    costTime = costTime!!,
                    costCoin = costCoin!!,
                    costPremium = costPremium!!,
                    bookId = bookId!!,
                    bookName = bookName as String,
                    prizeDesc = prizeDesc as String
            )
        } else {
            // Finds the synthetic constructor taking the seven properties in declaration order, an
            // int mask and the marker, and caches it in the volatile field. Concurrent first calls
            // may each look it up and store an equivalent result.
            val localConstructor = constructorRef ?: RewardDetailModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            // Set mask bits make the constructor use the model's defaults, so the null strings and
            // zeros passed for missing keys are discarded; the trailing null fills the marker
            // slot.
            localConstructor.newInstance(id, costTime, costCoin, costPremium, bookId, bookName, prizeDesc, mask, null)
        }
    }

    /**
     * 39 = 21 for "GeneratedJsonAdapter(", 17 for the model name and 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RewardDetailModel").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RewardDetailModel?) {
        // A null model throws instead of producing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("cost_coin")
        intAdapter.toJson(writer, value.costCoin)
        writer.name("cost_premium")
        intAdapter.toJson(writer, value.costPremium)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.endObject()
    }
}
