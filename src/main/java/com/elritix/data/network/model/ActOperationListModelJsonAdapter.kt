/*
 * Converts ActOperationListModel to and from a JSON object holding a data array and a total count.
 * fromJson notes in mask0 which of the two keys it read. If both appeared it calls the constructor
 * directly; otherwise it goes through Kotlin's synthetic defaults constructor, found by reflection
 * once and cached in constructorRef. Items are parsed by whatever adapter Moshi supplies for
 * List<ActOperationModel>.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ActOperationListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActOperationListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfActOperationModelAdapter: JsonAdapter<List<ActOperationModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActOperationModel::class.java), emptySet(), "list")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ActOperationListModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ActOperationListModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ActOperationListModel? {
        var list: List<ActOperationModel>? = null
        var total = 0
        // Starts with all bits set. Reading data clears bit 0 and reading total clears bit 1, so a
        // bit still set means that argument takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of falling back to the empty list.
                    list =
                        listOfActOperationModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "list", "data", reader
                        )
                    mask0 = mask0 and -0x2
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total", reader
                    )
                    mask0 = mask0 and -0x3
                }
            }
        }
        reader.endObject()
        // -0x4 means both bits are cleared. Example: a payload with only total gives -1 and -3 =
        // -3, leaving bit 0 set, so the else branch runs and list defaults to listOf().
        return if (mask0 == -0x4) {
            ActOperationListModel(
                list as List<ActOperationModel>,
                total
            )
        } else {
            val localConstructor: Constructor<ActOperationListModel> =
                this.constructorRef ?: ActOperationListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The set bits in mask0 make the constructor ignore the passed placeholders, and the
            // trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(list, total, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActOperationListModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        listOfActOperationModelAdapter.toJson(writer, value.list)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
