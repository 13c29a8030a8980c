/*
 * Converts between JSON objects and DLMessageModel with Moshi, mapping snake_case keys such as
 * deep_link and create_time to the model's properties. Reading walks the object once: it stores
 * each recognised value and clears one bit in a mask for each parameter seen, and it skips unknown
 * keys. If all eleven keys appeared, the primary constructor is called directly. Otherwise the
 * Kotlin defaults constructor is found once by reflection, cached, and given the mask so that
 * missing parameters take their declared defaults. Writing emits all eleven keys in a fixed order
 * through the same per-type adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DLMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<DLMessageModel>() {
    /**
     * The position of each key sets the index that selectName returns below, from 0 for id to 10
     * for book. Adding or reordering a key means renumbering the when branches and their mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "content", "deep_link", "image", "data_type", "data_id", "read_status",
        "create_time", "end_time", "book"
    )

    /**
     * Shared by id, data_type, data_id and read_status. A JSON null for any of them throws rather
     * than falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Reused for title, content, deep_link and image, all of which reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createTime")

    /**
     * This is the only adapter whose null result is accepted, so book may be absent or explicitly
     * null.
     */
    private val nullableBookModelAdapter: JsonAdapter<BookModel?> =
        moshi.adapter(BookModel::class.java, emptySet(), "book")

    /**
     * Caches the defaults constructor after the first lookup. Volatile makes a stored value
     * visible to other threads, and a race between threads at most repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DLMessageModel>? = null

    override fun fromJson(reader: JsonReader): DLMessageModel {
        // These starting values are placeholders: a key that never appears keeps its mask bit set,
        // so the defaults constructor ignores whatever is passed for it.
        var id: Int? = 0
        var title: String? = null
        var content: String? = null
        var deepLink: String? = null
        var image: String? = null
        var dataType: Int? = 0
        var dataId: Int? = 0
        var readStatus: Int? = 0
        var createTime: Long? = 0L
        var endTime: Long? = 0L
        var book: BookModel? = null
        // All 32 bits start set, and bit n is cleared when the key at options index n is read. For
        // example, reading only id and title turns -1 into 0xfffffffc.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    {
                        // An explicit JSON null throws the error built by Util.unexpectedNull,
                        // which names the property and the JSON key, instead of using the default.
                        id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )

                        // A repeated key overwrites the earlier value and clears the same bit
                        // again, so duplicates leave the mask unchanged.
                        mask0 = mask0 and 0x1.inv()
                    }
                1 ->
                    {
                        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )

                        mask0 = mask0 and 0x2.inv()
                    }
                2 ->
                    {
                        content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "content",
                            "content",
                            reader
                        )

                        mask0 = mask0 and 0x4.inv()
                    }
                3 ->
                    {
                        deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deepLink",
                            "deep_link",
                            reader
                        )

                        mask0 = mask0 and 0x8.inv()
                    }
                4 ->
                    {
                        image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader
                        )

                        mask0 = mask0 and 0x10.inv()
                    }
                5 ->
                    {
                        dataType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dataType",
                            "data_type",
                            reader
                        )

                        mask0 = mask0 and 0x20.inv()
                    }
                6 ->
                    {
                        dataId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dataId",
                            "data_id",
                            reader
                        )

                        mask0 = mask0 and 0x40.inv()
                    }
                7 ->
                    {
                        readStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "readStatus",
                            "read_status",
                            reader
                        )

                        mask0 = mask0 and 0x80.inv()
                    }
                8 ->
                    {
                        createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createTime",
                            "create_time",
                            reader
                        )

                        mask0 = mask0 and 0x100.inv()
                    }
                9 ->
                    {
                        endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "endTime",
                            "end_time",
                            reader
                        )

                        mask0 = mask0 and 0x200.inv()
                    }
                10 -> {
                    // The bit is cleared even for JSON null, so an explicit null reaches the
                    // constructor instead of the property's default.
                    book = nullableBookModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is the mask with its low 11 bits cleared, which is reached only when every
        // key appeared. The !! calls cannot fail on that path because each string branch rejects
        // null.
        return if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DLMessageModel(
                id!!,
                title!!,
                content!!,
                deepLink!!,
                image!!,
                dataType!!,
                dataId!!,
                readStatus!!,
                createTime!!,
                endTime!!,
                book
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DLMessageModel> =
                this.constructorRef ?: DLMessageModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    BookModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the eleven values, then the mask, then a null marker. Parameters whose
            // bit is still set get their declared defaults, so a missing title is passed here as
            // null but the object still receives its default.
            localConstructor.newInstance(
                id,
                title,
                content,
                deepLink,
                image,
                dataType,
                dataId,
                readStatus,
                createTime,
                endTime,
                book,
                mask0,
                null
            )
        }
    }

    /**
     * Output is always a complete object with every key, even when values equal their defaults,
     * and book may be written as null.
     */
    override fun toJson(writer: JsonWriter, value: DLMessageModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("data_type")
        intAdapter.toJson(writer, value.dataType)
        writer.name("data_id")
        intAdapter.toJson(writer, value.dataId)
        writer.name("read_status")
        intAdapter.toJson(writer, value.readStatus)
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("book")
        nullableBookModelAdapter.toJson(writer, value.book)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DLMessageModel").append(')')
    }
}
