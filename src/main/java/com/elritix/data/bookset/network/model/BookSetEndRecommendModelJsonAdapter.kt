/*
 * Reads and writes a BookSetEndRecommendModel as a JSON object with keys next_book and pos_id. The
 * nested book goes to the BookSetOtherBookModel adapter and the number goes to Moshi's Int
 * adapter. fromJson records in a bit mask which keys appeared, and calls the primary constructor
 * only when both did; otherwise the cached default-argument constructor fills in the declared
 * defaults. toJson always writes both keys.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BookSetEndRecommendModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookSetEndRecommendModel>() {

    /**
     * selectName returns the index in this list, so 0 is next_book and 1 is pos_id, matching the
     * when branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_book", "pos_id")

    private val nullableBookSetOtherBookModelAdapter: JsonAdapter<BookSetOtherBookModel?> =
        moshi.adapter<BookSetOtherBookModel?>(
            BookSetOtherBookModel::class.java, emptySet(), "nextBook"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "posId"
    )

    @Volatile
    private var constructorRef: Constructor<BookSetEndRecommendModel>? = null

    override fun fromJson(reader: JsonReader): BookSetEndRecommendModel {
        var nextBook: BookSetOtherBookModel? = null
        var posId: Int? = 0
        reader.beginObject()
        // All bits start set, and reading key i clears bit i, so a bit still set at the end means
        // that property was absent and takes its default.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nextBook = nullableBookSetOtherBookModelAdapter.fromJson(reader)
                    // An explicit JSON null for next_book is accepted and still counts as present,
                    // so null is passed instead of the default.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    posId = intAdapter.fromJson(reader)
                    if (posId == null) {
                        throw Util.unexpectedNull("posId", "pos_id", reader)
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // With both keys seen, -1 with bits 0 and 1 cleared is 0xfffffffc, and the plain
        // constructor suffices.
        return if (mask1 == 0xfffffffc.toInt()) {
            BookSetEndRecommendModel(
                nextBook,
                posId!!
            )
        } else {
            // Example: only pos_id present leaves mask1 at 0xfffffffe; the set bit 0 tells this
            // constructor to use next_book's default. The lookup runs once and is then cached in
            // constructorRef.
            val localConstructor: Constructor<BookSetEndRecommendModel> = constructorRef
                ?: BookSetEndRecommendModel::class.java.getDeclaredConstructor(
                    BookSetOtherBookModel::class.java, java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                nextBook,
                posId,
                mask1,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookSetEndRecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_book")
        nullableBookSetOtherBookModelAdapter.toJson(writer, value_.nextBook)
        writer.name("pos_id")
        intAdapter.toJson(writer, value_.posId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("BookSetEndRecommendModel")
            append(')')
        }
    }
}
