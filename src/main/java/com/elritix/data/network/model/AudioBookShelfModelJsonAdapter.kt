/*
 * Converts JSON objects to AudioBookShelfModel instances and back using Moshi's reader and writer,
 * with one adapter per value type. fromJson matches each key against a fixed name table and reads
 * the value through the adapter for its type. It then clears that key's bit in a mask. After the
 * object ends, the mask decides between the plain constructor and a reflective defaults
 * constructor, which is looked up once and cached. toJson writes all nineteen keys in a fixed
 * order, so its output always carries every field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used in the field initialisers, so each adapter is fetched once and
 * reused for every object this adapter reads or writes.
 */
class AudioBookShelfModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioBookShelfModel>() {
    /**
     * A name's position in this list is the index selectName returns and also the mask bit that
     * key clears: book_cover is index 3 and clears bit 3. Adding, removing or reordering a name
     * means changing the when branches and the mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text", "book_chapters",
        "book_cover", "book_score", "book_status", "book_update", "isGive", "last_chapter_id", "last_chapter_title",
        "name", "order", "order_file", "section_id", "tid", "top", "total_pv", "last_chapter_code",
        "read_chapter_code")

    /**
     * Shared by badge_color, badge_text, last_chapter_title, name and total_pv; every read through
     * it rejects JSON null with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badgeColor")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookChapters")

    /**
     * The only adapter here whose result may be null: book_cover accepts JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(),
        "cover")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "bookUpdate")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
        "order")

    @Volatile
    private var constructorRef: Constructor<AudioBookShelfModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AudioBookShelfModel)"

    /**
     * Fails on JSON null for any field except book_cover. Otherwise it builds the model from
     * whichever keys are present, and unknown keys are ignored.
     */
    override fun fromJson(reader: JsonReader): AudioBookShelfModel {
        var badgeColor: String? = null
        var badgeText: String? = null
        // Primitive-typed locals start at zero rather than null because the reflective call cannot
        // unbox null into an int, long or double parameter. When a key is absent, its zero is only
        // a placeholder passed alongside a set mask bit.
        var bookChapters: Int? = 0
        var cover: ImageModel? = null
        var bookScore: Int? = 0
        var bookStatus: Int? = 0
        var bookUpdate: Long? = 0L
        var isGive: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var bookName: String? = null
        var order: Double? = 0.0
        var orderFile: Int? = 0
        var sectionId: Int? = 0
        var tId: Int? = 0
        var top: Int? = 0
        var totalPv: String? = null
        var lastChapterCode: Int? = 0
        var readChapterCode: Int? = 0
        // Each set bit marks a parameter that was not read and keeps its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name. A repeated
            // key runs its branch again and overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    badgeColor = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                    // Clearing a bit records that this parameter was supplied. 0xfffffffe has only
                    // bit 0 off, so after badge_color mask0 goes from -1 to 0xfffffffe. Each later
                    // branch clears its own bit the same way: bit n for option n.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    badgeText = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bookChapters = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookChapters", "book_chapters", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Unlike the other branches, an explicit JSON null is accepted here and the
                    // bit is still cleared, so the model receives null rather than any default.
                    cover = this.nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bookScore = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bookStatus = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    bookUpdate = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookUpdate", "book_update", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isGive = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGive", "isGive", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    lastChapterId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId",
                        "last_chapter_id", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    lastChapterTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle",
                        "last_chapter_title", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    bookName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "name",
                        reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    order = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    orderFile = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderFile", "order_file",
                        reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    sectionId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId", "section_id",
                        reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    tId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tId", "tid", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    top = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "top", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    totalPv = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv",
                        reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    lastChapterCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterCode",
                        "last_chapter_code", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    readChapterCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readChapterCode",
                        "read_chapter_code", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 is -1 with its low 19 bits cleared, one for each key, so it matches only when
        // every key appeared. If only book_cover is missing, bit 3 survives, mask0 is 0xfff80008
        // and the reflective branch runs.
        if (mask0 == 0xfff80000.toInt()) {
            // Every parameter was read, so the primary constructor can be called directly
            return AudioBookShelfModel(
                badgeColor = badgeColor as String,
                badgeText = badgeText as String,
                bookChapters = bookChapters as Int,
                cover = cover,
                bookScore = bookScore as Int,
                bookStatus = bookStatus as Int,
                bookUpdate = bookUpdate as Long,
                isGive = isGive as Int,
                lastChapterId = lastChapterId as Int,
                lastChapterTitle = lastChapterTitle as String,
                bookName = bookName as String,
                order = order as Double,
                orderFile = orderFile as Int,
                sectionId = sectionId as Int,
                tId = tId as Int,
                top = top as Int,
                totalPv = totalPv as String,
                lastChapterCode = lastChapterCode as Int,
                readChapterCode = readChapterCode as Int
            )
        } else {
            // Some parameters are missing: use the synthetic defaults constructor with the mask
            val localConstructor: Constructor<AudioBookShelfModel> = this.constructorRef
                ?: AudioBookShelfModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, ImageModel::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the parameter order of the looked-up constructor: the nineteen
            // values, then the mask, then null for the marker parameter. A missing String field is
            // passed as null here. The constructor replaces it for any parameter whose bit is set
            // and that declares a default.
            return localConstructor.newInstance(
                badgeColor,
                badgeText,
                bookChapters,
                cover,
                bookScore,
                bookStatus,
                bookUpdate,
                isGive,
                lastChapterId,
                lastChapterTitle,
                bookName,
                order,
                orderFile,
                sectionId,
                tId,
                top,
                totalPv,
                lastChapterCode,
                readChapterCode,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property under the same key fromJson reads, so writing a model and reading it
     * back clears all nineteen bits and takes the plain constructor.
     */
    override fun toJson(writer: JsonWriter, value_: AudioBookShelfModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // book_cover goes through the nullable adapter, so a null cover is handed to the writer as
        // null instead of failing.
        writer.beginObject()
        writer.name("badge_color")
        this.stringAdapter.toJson(writer, value_.badgeColor)
        writer.name("badge_text")
        this.stringAdapter.toJson(writer, value_.badgeText)
        writer.name("book_chapters")
        this.intAdapter.toJson(writer, value_.bookChapters)
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        this.intAdapter.toJson(writer, value_.bookScore)
        writer.name("book_status")
        this.intAdapter.toJson(writer, value_.bookStatus)
        writer.name("book_update")
        this.longAdapter.toJson(writer, value_.bookUpdate)
        writer.name("isGive")
        this.intAdapter.toJson(writer, value_.isGive)
        writer.name("last_chapter_id")
        this.intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        this.stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.bookName)
        writer.name("order")
        this.doubleAdapter.toJson(writer, value_.order)
        writer.name("order_file")
        this.intAdapter.toJson(writer, value_.orderFile)
        writer.name("section_id")
        this.intAdapter.toJson(writer, value_.sectionId)
        writer.name("tid")
        this.intAdapter.toJson(writer, value_.tId)
        writer.name("top")
        this.intAdapter.toJson(writer, value_.top)
        writer.name("total_pv")
        this.stringAdapter.toJson(writer, value_.totalPv)
        writer.name("last_chapter_code")
        this.intAdapter.toJson(writer, value_.lastChapterCode)
        writer.name("read_chapter_code")
        this.intAdapter.toJson(writer, value_.readChapterCode)
        writer.endObject()
    }
}
