/*
 * Reads and writes CommentDataModel as a JSON object with the single key comment_id.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "commentId")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CommentDataModel").append(')') }

    override fun fromJson(reader: JsonReader): CommentDataModel {
        // The property has no default, so there is no mask: the value stays null until comment_id
        // is read.
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws here, and a repeated key keeps the last value.
                    commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentId",
                            "comment_id", reader)
                }
            }
        }
        reader.endObject()
        // If comment_id never appeared, missingProperty throws, so a non-null commentId is needed
        // whether the key is present or absent.
        return CommentDataModel(
            commentId = commentId ?: throw Util.missingProperty("commentId", "comment_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value.commentId)
        writer.endObject()
    }
}
