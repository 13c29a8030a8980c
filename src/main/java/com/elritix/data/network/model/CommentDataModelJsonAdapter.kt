/*
 * Moshi adapter that reads and writes CommentDataModel as a JSON object with a single comment_id
 * key. fromJson uses a one-bit mask to record whether the key appeared. If it did, the primary
 * constructor is called; if not, the cached default-arguments constructor supplies the declared
 * default. Unknown keys are skipped, and a JSON null for comment_id is rejected rather than
 * defaulted.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "commentId"
    )

    @Volatile
    private var constructorRef: Constructor<CommentDataModel>? = null

    override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null
        // Bit 0 stands for commentId. Reading comment_id leaves 0xFFFFFFFE, while an empty object
        // such as {} keeps -1 and takes the reflective path.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commentId",
                        "comment_id",
                        reader
                    )
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (bitMask == 0xFFFFFFFE.toInt()) {
            CommentDataModel(commentId as String)
        } else {
            // Looked up once and cached in constructorRef. The parameters are the String, the mask
            // Int and the marker, which is the shape of Kotlin's default-arguments constructor.
            val localConstructor =
                constructorRef ?: CommentDataModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // commentId is still null here; bit 0 in the mask makes the constructor ignore it and
            // use the default.
            localConstructor.newInstance(commentId, bitMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentDataModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value.commentId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CommentDataModel")
            append(')')
        }
    }
}
