/*
 * Converts between JSON objects and BookSetDetailModel with Moshi, mapping twenty snake_case keys
 * onto twenty properties. fromJson reads the object once. It matches each key against options by
 * index, stores the decoded value in a local and clears that key's bit in mask0. Once the object
 * closes, a mask with all twenty low bits cleared goes straight to the primary constructor. Any
 * other mask goes to the Kotlin defaults constructor, which is looked up by reflection, cached in
 * constructorRef and fills absent properties with their declared defaults. toJson writes all
 * twenty keys back in the same order through the same three shared adapters.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * Moshi generated JSON adapter for [BookSetDetailModel].
 */
class BookSetDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookSetDetailModel>() {
    /**
     * The position of each name here is the index selectName returns, so this list and branches 0
     * through 19 in fromJson must keep the same order. Reordering one side alone would put values
     * into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_addon_icon", "book_cover", "book_id", "book_name", "book_score", "book_status",
        "book_tags", "book_words", "class_name", "discount", "discount_relief", "discount_text",
        "section_id", "subclass_name", "total_pv", "user_id", "vip_book_label", "volume_number",
        "whole_original_price", "whole_price"
    )

    /**
     * One adapter per type serves every property of that type: this one handles nine String
     * fields, intAdapter handles ten Int fields, and the name passed in is the first property of
     * that type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookAddonIcon")
    /**
     * This is the only nullable adapter, so book_cover is the one key whose JSON null is accepted
     * rather than rejected.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    @Volatile
    private var constructorRef: Constructor<BookSetDetailModel>? = null

    /**
     * A repeated key overwrites the earlier value and leaves its bit cleared. Input that is not an
     * object makes beginObject throw before any property is read.
     */
    override fun fromJson(reader: JsonReader): BookSetDetailModel {
        // Reference-typed locals start as null. When their key never appears, that null reaches
        // only the defaults constructor, which ignores it because the property's mask bit is still
        // set.
        var bookAddonIcon: String? = null
        var bookCover: ImageModel? = null
        // Int locals start at 0 rather than null because newInstance unboxes them into primitive
        // int parameters, and a null there would throw. The 0 is replaced by the declared default
        // whenever the bit stays set.
        var bookId: Int? = 0
        var bookName: String? = null
        var bookScore: Int? = 0
        var bookStatus: Int? = 0
        var bookTags: String? = null
        var bookWords: Int? = 0
        var className: String? = null
        var discount: String? = null
        var discountRelief: String? = null
        var discountText: String? = null
        var sectionId: Int? = 0
        var subclassName: String? = null
        var totalPv: String? = null
        var userId: Int? = 0
        var vipBookLabel: Int? = 0
        var volumeNumber: Int? = 0
        var wholeOriginalPrice: Int? = 0
        var wholePrice: Int? = 0
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key except book_cover stops parsing with a
                    // JsonDataException that names both the Kotlin property and the JSON key.
                    bookAddonIcon = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookAddonIcon", "book_addon_icon", reader)
                    // 0x1.inv() is all ones except bit 0, so the and clears exactly this
                    // property's bit. Branch n clears bit n, up to 0x80000 for branch 19.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // There is no null check here: an explicit null still clears bit 1, so the
                    // model keeps null instead of the declared default.
                    bookCover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    bookName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    bookScore = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookScore", "book_score", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bookStatus = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    bookTags = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTags", "book_tags", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bookWords = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookWords", "book_words", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    className = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    discount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discount", "discount", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    discountRelief = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountRelief", "discount_relief", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    discountText = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountText", "discount_text", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    sectionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    subclassName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    totalPv = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    volumeNumber = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeNumber", "volume_number", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    wholeOriginalPrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wholeOriginalPrice", "whole_original_price", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    wholePrice = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wholePrice", "whole_price", reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                -1 -> {
                    // selectName returns -1 for an unrecognised key. The name and its whole value,
                    // including any nested array or object, are skipped so the loop lands on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all twenty bits turns -1 into 0xfff00000. If only book_id is missing, bit 2
        // stays set and mask0 is 0xfff00004, which takes the defaults path. The non-null casts
        // below hold because every branch except book_cover throws on null.
        if (mask0 == 0xfff00000.toInt()) {
            // Every property was present, so the primary constructor can be called directly
            return BookSetDetailModel(
                bookAddonIcon = bookAddonIcon as String,
                bookCover = bookCover,
                bookId = bookId as Int,
                bookName = bookName as String,
                bookScore = bookScore as Int,
                bookStatus = bookStatus as Int,
                bookTags = bookTags as String,
                bookWords = bookWords as Int,
                className = className as String,
                discount = discount as String,
                discountRelief = discountRelief as String,
                discountText = discountText as String,
                sectionId = sectionId as Int,
                subclassName = subclassName as String,
                totalPv = totalPv as String,
                userId = userId as Int,
                vipBookLabel = vipBookLabel as Int,
                volumeNumber = volumeNumber as Int,
                wholeOriginalPrice = wholeOriginalPrice as Int,
                wholePrice = wholePrice as Int
            )
        } else {
            // Missing properties are filled in by the synthetic defaults constructor
            val localConstructor: Constructor<BookSetDetailModel> = this.constructorRef
                ?: BookSetDetailModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    ImageModel::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments must follow the parameter list looked up above: the twenty properties,
            // then mask0, then null for the marker. The synthetic constructor substitutes the
            // declared default for each argument whose bit is set.
            return localConstructor.newInstance(
                bookAddonIcon,
                bookCover,
                bookId,
                bookName,
                bookScore,
                bookStatus,
                bookTags,
                bookWords,
                className,
                discount,
                discountRelief,
                discountText,
                sectionId,
                subclassName,
                totalPv,
                userId,
                vipBookLabel,
                volumeNumber,
                wholeOriginalPrice,
                wholePrice,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BookSetDetailModel?) {
        // A null model is rejected here; callers who need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in the same order as options, including book_cover,
        // whose value goes through nullableImageModelAdapter.
        writer.beginObject()
        writer.name("book_addon_icon").also { stringAdapter.toJson(writer, value_.bookAddonIcon) }
        writer.name("book_cover").also { nullableImageModelAdapter.toJson(writer, value_.bookCover) }
        writer.name("book_id").also { intAdapter.toJson(writer, value_.bookId) }
        writer.name("book_name").also { stringAdapter.toJson(writer, value_.bookName) }
        writer.name("book_score").also { intAdapter.toJson(writer, value_.bookScore) }
        writer.name("book_status").also { intAdapter.toJson(writer, value_.bookStatus) }
        writer.name("book_tags").also { stringAdapter.toJson(writer, value_.bookTags) }
        writer.name("book_words").also { intAdapter.toJson(writer, value_.bookWords) }
        writer.name("class_name").also { stringAdapter.toJson(writer, value_.className) }
        writer.name("discount").also { stringAdapter.toJson(writer, value_.discount) }
        writer.name("discount_relief").also { stringAdapter.toJson(writer, value_.discountRelief) }
        writer.name("discount_text").also { stringAdapter.toJson(writer, value_.discountText) }
        writer.name("section_id").also { intAdapter.toJson(writer, value_.sectionId) }
        writer.name("subclass_name").also { stringAdapter.toJson(writer, value_.subclassName) }
        writer.name("total_pv").also { stringAdapter.toJson(writer, value_.totalPv) }
        writer.name("user_id").also { intAdapter.toJson(writer, value_.userId) }
        writer.name("vip_book_label").also { intAdapter.toJson(writer, value_.vipBookLabel) }
        writer.name("volume_number").also { intAdapter.toJson(writer, value_.volumeNumber) }
        writer.name("whole_original_price").also { intAdapter.toJson(writer, value_.wholeOriginalPrice) }
        writer.name("whole_price").also { intAdapter.toJson(writer, value_.wholePrice) }
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length of GeneratedJsonAdapter(BookSetDetailModel): 21 + 18
     * + 1 characters.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("BookSetDetailModel").append(')') }
}
