/*
 * Reads and writes BookSetEndRecommendListModel with Moshi. Keys are matched by index, and each
 * value read clears one bit in mask0. A fully read object goes to the primary constructor, while a
 * partial one goes to a cached reflective defaults constructor that supplies the missing values.
 * toJson writes both keys on every call.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi generated JsonAdapter for BookSetEndRecommendListModel.
 */
class BookSetEndRecommendListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSetEndRecommendListModel>() {

    /**
     * Index 0 feeds list and index 1 feeds posId in fromJson, so this order must match those
     * branches.
     */
    private val options = JsonReader.Options.of("list", "pos_id")

    /**
     * The parameterized type keeps the element type, so each array item is decoded by the
     * BookSetOtherBookModel adapter.
     */
    private val listOfBookSetOtherBookModelAdapter: JsonAdapter<List<BookSetOtherBookModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BookSetOtherBookModel::class.java),
        emptySet(),
        "list"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "posId")

    @Volatile
    private var constructorRef: Constructor<BookSetEndRecommendListModel>? = null

    override fun fromJson(reader: JsonReader): BookSetEndRecommendListModel {
        var list: List<BookSetOtherBookModel>? = null
        var posId: Int? = 0
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null list throws, while an empty array is accepted and stored as an
                    // empty list.
                    list = listOfBookSetOtherBookModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("list", "list", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    posId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("posId", "pos_id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bits 0 and 1 track properties, so reading both keys gives 0xfffffffc. JSON
        // containing only list leaves bit 1 set, giving 0xfffffffe, and posId gets its default 0
        // through the defaults constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was present, so the primary constructor can be called directly
            return BookSetEndRecommendListModel(
                list = list as List<BookSetOtherBookModel>,
                posId = posId as Int
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<BookSetEndRecommendListModel> = this.constructorRef
                ?: BookSetEndRecommendListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments follow the lookup above: list, posId, the mask, then null for the
            // marker.
            return localConstructor.newInstance(
                list,
                posId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookSetEndRecommendListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfBookSetOtherBookModelAdapter.toJson(writer, value_.list)
        writer.name("pos_id")
        intAdapter.toJson(writer, value_.posId)
        writer.endObject()
    }

    /**
     * The capacity of 50 is the exact length of the result: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(").append("BookSetEndRecommendListModel").append(')') }
}
