/*
 * Converts JSON to CostBookModel and back with Moshi. fromJson matches keys in any order against a
 * fixed option table and records in a bit mask which defaulted properties appeared. It then calls
 * either the public constructor or, when any is missing, the Kotlin defaults constructor, which it
 * finds by reflection and caches. toJson writes all eleven keys in declaration order. The typed
 * delegate adapters are fetched once from the given Moshi and shared by properties of the same
 * type.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class CostBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CostBookModel>() {
    /**
     * The positions here are what the when branches in fromJson match on, from 0 for coin to 10
     * for section_id; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coin",
            "premium", "cost_num", "book_id", "book_name", "author_name", "is_discount", "book_cover",
            "whole_subscribe", "cost_time", "section_id")

    /**
     * Shared by the five Int properties: coin, premium, costNum, bookId and section.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "coin")

    /**
     * Used for both bookName and authorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookName")

    /**
     * Used for both isDiscount and entireSubscription.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isDiscount")

    /**
     * This is the one delegate whose null result is accepted, because bookCover is nullable.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java,
            emptySet(), "bookCover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "costTime")

    /**
     * Filled the first time fromJson needs defaults; the volatile write lets other threads see it,
     * and two racing calls at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CostBookModel>? = null

    /**
     * The Int, Boolean and Long locals start at the model's defaults. The strings start at null,
     * and the defaults constructor replaces a null with its default when that property's mask bit
     * is still set.
     */
    override fun fromJson(reader: JsonReader): CostBookModel {
        var coin: Int? = 0
        var premium: Int? = 0
        var costNum: Int? = 0
        var bookId: Int? = 0
        var bookName: String? = null
        var authorName: String? = null
        var isDiscount: Boolean? = false
        var bookCover: ImageModel? = null
        var entireSubscription: Boolean? = false
        var costTime: Long? = 0L
        var sectionId: Int? = 0
        // Bit i stays set until parameter i has been read; starting at -1 sets every bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // An unknown key is skipped along with its value, so the reader stays positioned
                // at the next name.
                reader.skipName()
                reader.skipValue()
            }
                0 -> {
                    // A JSON null for a non-null property throws an error naming both the Kotlin
                    // property and the JSON key. The mask bit is cleared only after a value has
                    // been read.
                    coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin",
                            "coin", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium",
                            "premium", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    costNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costNum",
                            "cost_num", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                            "book_id", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName",
                            "book_name", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
                            "author_name", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    isDiscount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDiscount",
                            "is_discount", reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    // No bit is cleared here: bit 128 stays set, but bookCover has no default for
                    // it to select. A missing or null cover leaves null.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                }
                8 -> {
                    entireSubscription = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entireSubscription",
                            "whole_subscribe", reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    costTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costTime",
                            "cost_time", reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    // The error names the property section, not the local sectionId.
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("section",
                            "section_id", reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 through 64 and 256, 512 and 1024 (sum 1919) from -1 gives -1920, so this
        // branch runs only when every defaulted key was present. Example: a payload lacking
        // premium leaves the mask at -1918 and takes the reflective path.
        if (mask == -1920) {
            // All parameters with defaults are set, invoke the constructor directly
            return CostBookModel(
                    coin = coin!!,
                    premium = premium!!,
                    costNum = costNum!!,
                    bookId = bookId!!,
                    bookName = bookName as String,
                    authorName = authorName as String,
                    isDiscount = isDiscount!!,
                    bookCover = bookCover,
                    entireSubscription = entireSubscription!!,
                    costTime = costTime!!,
                    section = sectionId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CostBookModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ImageModel::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments follow the declared signature: eleven properties, then the mask that
            // selects which defaults apply, then null for the marker parameter.
            return localConstructor.newInstance(
                    coin,
                    premium,
                    costNum,
                    bookId,
                    bookName,
                    authorName,
                    isDiscount,
                    bookCover,
                    entireSubscription,
                    costTime,
                    sectionId,
                    mask,
                    null
            )
        }
    }

    /**
     * Every key except book_cover comes from a non-null property and is always written, so reading
     * this output back with fromJson reaches the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value: CostBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("cost_num")
        intAdapter.toJson(writer, value.costNum)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("is_discount")
        booleanAdapter.toJson(writer, value.isDiscount)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.bookCover)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.entireSubscription)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("section_id")
        intAdapter.toJson(writer, value.section)
        writer.endObject()
    }

    /**
     * The capacity of 35 equals the length of the result: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CostBookModel").append(')')
    }
}
