/*
 * Converts CloudShelfModel to and from a JSON object with Moshi, mapping the snake_case keys in
 * options to the model's twelve constructor parameters. fromJson streams the object and reads each
 * known key through a shared Int, Long, String or ImageModel adapter. It also records in a bit
 * mask which defaulted properties appeared. If all of them appeared it calls the primary
 * constructor; otherwise it uses the Kotlin default-arguments constructor, looked up by reflection
 * and cached in constructorRef, and passes the mask so absent properties take their declared
 * defaults. toJson writes all twelve keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CloudShelfModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudShelfModel>() {

    /**
     * Key order matters: selectName returns the position of the matched key, and each when branch
     * in fromJson is numbered to match, so inserting a key here shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "book_id", "fav_time", "book_name", "book_update", "last_chapter_id",
        "last_chapter_title", "book_cover", "isGive", "badge_text", "badge_color",
        "book_chapters", "book_status"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(), "bookId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType, emptySet(), "favTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "bookName"
    )

    /**
     * No null check follows this adapter's result, so whatever it returns for book_cover,
     * including null, is stored in cover.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter<ImageModel?>(
        ImageModel::class.java, emptySet(), "cover"
    )

    @Volatile
    private var constructorRef: Constructor<CloudShelfModel>? = null

    override fun fromJson(reader: JsonReader): CloudShelfModel {
        // Initial values are placeholders: they reach a constructor only when the key was absent,
        // and then the mask bit tells the default-arguments constructor to ignore them.
        var bookId: Int? = 0
        var favTime: Long? = 0L
        var bookName: String? = null
        var bookUpdate: Long? = 0L
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var cover: ImageModel? = null
        var isGive: Int? = 0
        var badgeText: String? = null
        var badgeColor: String? = null
        var bookChapters: Int? = 0
        var status: Int? = 0
        // Starts with all bits set. Each defaulted property clears the bit at its constructor
        // position when its key is read. badgeText and badgeColor sit at positions 8 and 9 and
        // never clear a bit, because they have no default.
        var bitMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    favTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favTime", "fav_time", reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    bitMask = bitMask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    bookUpdate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookUpdate",
                        "book_update",
                        reader
                    )
                    bitMask = bitMask and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastChapterId",
                        "last_chapter_id",
                        reader
                    )
                    bitMask = bitMask and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastChapterTitle",
                        "last_chapter_title",
                        reader
                    )
                    bitMask = bitMask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    // A JSON null for book_cover is kept and still counts as present, clearing bit
                    // 6.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    isGive = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGive", "isGive", reader)
                    bitMask = bitMask and 0xFFFFFF7F.toInt()
                }
                // If badge_text or badge_color is absent, it is reported by missingProperty after
                // the loop instead of being defaulted.
                8 -> badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "badgeText",
                    "badge_text",
                    reader
                )
                9 -> badgeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "badgeColor",
                    "badge_color",
                    reader
                )
                10 -> {
                    bookChapters = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookChapters",
                        "book_chapters",
                        reader
                    )
                    bitMask = bitMask and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "book_status", reader)
                    bitMask = bitMask and 0xFFFFF7FF.toInt()
                }
            }
        }
        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly.
        return if (bitMask == 0xFFFFF300.toInt()) {
            // Clearing bits 0 to 7, 10 and 11 from -1 leaves 0xFFFFF300. In that case every
            // defaulted variable was assigned a non-null value, so the !! and as String casts
            // cannot fail.
            CloudShelfModel(
                bookId!!,
                favTime!!,
                bookName as String,
                bookUpdate!!,
                lastChapterId!!,
                lastChapterTitle as String,
                cover,
                isGive!!,
                badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw Util.missingProperty("badgeColor", "badge_color", reader),
                bookChapters!!,
                status!!
            )
        } else {
            // Example: without book_status, bit 11 stays set and the mask is 0xFFFFFB00, so this
            // branch runs. The parameter list is the primary constructor's types plus the mask Int
            // and the marker, and it must track any change to the model's parameters.
            val localConstructor =
                constructorRef ?: CloudShelfModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter. The badge checks are repeated because
            // this branch is also reached when a badge key is missing.
            localConstructor.newInstance(
                bookId,
                favTime,
                bookName,
                bookUpdate,
                lastChapterId,
                lastChapterTitle,
                cover,
                isGive,
                badgeText ?: throw Util.missingProperty("badgeText", "badge_text", reader),
                badgeColor ?: throw Util.missingProperty("badgeColor", "badge_color", reader),
                bookChapters,
                status,
                bitMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CloudShelfModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every property is written, defaults included, so a model read with missing keys comes
        // back out with those keys present.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("fav_time")
        longAdapter.toJson(writer, value.favTime)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_update")
        longAdapter.toJson(writer, value.bookUpdate)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("isGive")
        intAdapter.toJson(writer, value.isGive)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.bookChapters)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 37 is the exact length: 21 characters for the prefix, 15 for CloudShelfModel
        // and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("CloudShelfModel")
            append(')')
        }
    }
}
