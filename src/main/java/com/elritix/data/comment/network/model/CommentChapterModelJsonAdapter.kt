/*
 * Reads and writes CommentChapterModel as a JSON object keyed chapter_id, book_id and
 * chapter_title. fromJson tracks which keys arrived in the low three bits of mask0 and calls the
 * plain constructor only when all three did; otherwise it goes through the defaults constructor
 * cached in constructorRef.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentChapterModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id",
            "book_id", "chapter_title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CommentChapterModel").append(')')
            }

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        // These are placeholders only; bits left set in mask0 make the constructor use 0, 0 and ""
        // instead.
        var id: Int? = 0
        var bookId: Int? = 0
        var title: String? = null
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
                    // A JSON null for any of the three keys throws rather than giving the default,
                    // which applies only when the key is absent; a repeated key keeps the last
                    // value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "chapter_id",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                            "book_id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "chapter_title", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // All three bits cleared gives ~0x7, i.e. 0xfffffff8.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentChapterModel(
                id = id as Int,
                bookId = bookId as Int,
                title = title as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentChapterModel> = this.constructorRef ?:
                    CommentChapterModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, {"chapter_id": 7} clears only bit 0, so mask0 is 0xfffffffe and the
            // result is id 7, bookId 0 and title "". The null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                bookId,
                title,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentChapterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written on each call, so a chapter read with defaults is written back
        // with those default values spelled out.
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
