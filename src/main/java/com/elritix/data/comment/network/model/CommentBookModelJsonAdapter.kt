/*
 * Reads and writes CommentBookModel as a JSON object with six keys, matching names through options
 * by index. fromJson fills six locals and records in mask0 which keys were seen. When all six
 * appear, it calls the data class constructor; otherwise it builds the object through the defaults
 * constructor, which it looks up once by reflection and caches in constructorRef. toJson always
 * writes all six keys in one fixed order.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentBookModel>() {

    /**
     * selectName returns the position of a name in this list, so the order here fixes the case
     * numbers 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id",
            "book_name", "book_status", "class_name", "book_words", "book_cover")

    /**
     * One int adapter serves book_id, book_status and book_words, and one string adapter serves
     * book_name and class_name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "bookName")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
            moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Volatile, so a constructor found on one thread is seen by others; two threads may both look
     * it up, and they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CommentBookModel").append(')') }

    override fun fromJson(reader: JsonReader): CommentBookModel {
        // These starting values are only placeholders: a property whose bit is still set in mask0
        // gets its declared default instead.
        var bookId: Int? = 0
        var bookName: String? = null
        var bookStatus: Int? = 0
        var className: String? = null
        var bookWords: Int? = 0
        var cover: ImageModel? = null
        // All 32 bits start set, and each known key clears its own bit, from book_id at bit 0 up
        // to book_cover at bit 5.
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
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default; a repeated key overwrites the earlier value.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
                            "book_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName",
                            "book_name", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatus",
                            "book_status", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                            "class_name", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    bookWords = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookWords",
                            "book_words", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    // A null cover is accepted and still clears bit 5, so an explicit null
                    // replaces whatever default cover declares.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // With all six bits cleared, mask0 is ~0x3f, i.e. 0xffffffc0, and every cast below holds
        // because each non-null value was assigned.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentBookModel(
                bookId = bookId as Int,
                bookName = bookName as String,
                bookStatus = bookStatus as Int,
                className = className as String,
                bookWords = bookWords as Int,
                cover = cover
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentBookModel> = this.constructorRef ?:
                    CommentBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, ImageModel::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults. For
            // example, JSON holding only book_id and book_name leaves mask0 at 0xfffffffc, so the
            // other four properties take their defaults. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                bookId,
                bookName,
                bookStatus,
                className,
                bookWords,
                cover,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.endObject()
    }
}
