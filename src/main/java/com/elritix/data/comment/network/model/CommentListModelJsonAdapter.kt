/*
 * Reads and writes CommentListModel from a JSON object whose jx_list and zx_list arrays map to
 * recommendComment and linkComment. Both lists are nullable and share one list adapter. fromJson
 * records in mask0 which keys arrived, calling the constructor directly when both did and the
 * cached defaults constructor otherwise.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentListModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("jx_list", "zx_list")

    /**
     * Built from a parameterized List of CommentModel type, so each element goes through the
     * CommentModel adapter that moshi supplies.
     */
    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java),
            emptySet(), "recommendComment")

    @Volatile
    private var constructorRef: Constructor<CommentListModel>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CommentListModel").append(')') }

    override fun fromJson(reader: JsonReader): CommentListModel {
        // These are placeholders; a key absent from the JSON leaves its bit set, and the default
        // declared on CommentListModel is used.
        var recommendComment: List<CommentModel>? = null
        var linkComment: List<CommentModel>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is kept and clears bit 0, so an explicit null differs from a
                    // missing jx_list, which takes the default.
                    recommendComment = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    linkComment = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives ~0x3, i.e. 0xfffffffc.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentListModel(
                recommendComment = recommendComment,
                linkComment = linkComment
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentListModel> = this.constructorRef ?:
                    CommentListModel::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // For example, with only zx_list present, bit 1 is cleared and mask0 is 0xfffffffe, so
            // recommendComment takes its default and linkComment gets the parsed list. The null
            // fills the marker parameter.
            return localConstructor.newInstance(
                recommendComment,
                linkComment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, and null lists are passed to the adapter as null.
        writer.beginObject()
        writer.name("jx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.recommendComment)
        writer.name("zx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.linkComment)
        writer.endObject()
    }
}
