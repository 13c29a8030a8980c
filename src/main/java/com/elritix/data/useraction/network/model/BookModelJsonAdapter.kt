/*
 * Converts between JSON objects and BookModel with Moshi, mapping 37 JSON keys onto BookModel
 * properties. fromJson matches each key to its index in the options table, reads the value with
 * one of the per-type adapters built in the constructor, and clears that property's bit in one of
 * two masks; keys it does not know are skipped. Once the object closes, a full set of keys goes
 * straight to the primary constructor. Any gap goes through BookModel's defaults constructor
 * instead, which is looked up by reflection and cached in constructorRef, so BookModel's own
 * defaults fill the missing properties. toJson writes each property back under the same key, in
 * the same order.
 */
package com.elritix.data.useraction.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

/**
 * Beyond the nested adapters, the only state kept between calls is the cached constructor, so one
 * instance can serve repeated reads and writes.
 */
internal class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {
    /**
     * A name's position here is the value selectName returns and the when branch that handles it:
     * book_id is 0 and data_id is 36. Adding, removing or reordering a name shifts every later
     * branch and mask bit, so the branches, the mask positions, the reflective parameter list, the
     * newInstance arguments and toJson must all change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
            "user_id", "book_name", "author_name", "book_label", "book_intro", "book_short_intro",
            "book_tags", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title",
            "book_words", "book_status", "class_name", "subclass_name", "whole_subscribe",
            "vote_number", "read_num", "badge_text", "evaluation", "book_cover", "book_score",
            "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class",
            "author_info", "total_pv", "vip_book_label", "book_vip", "is_vip_preempt",
            "rank_group_id", "rank_type", "data_id")

    /**
     * One adapter per Kotlin type is shared by every property of that type. The last argument only
     * names a property for Moshi's message if no adapter can be found. A JSON null for a property
     * read through it makes the read fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            kotlin.collections.emptySet(), "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "updateTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "wholeSubscribe")

    /**
     * Resolved from the same Moshi instance, so book_cover is parsed by whatever ImageModel
     * adapter that instance provides, and this wrapper lets the key hold JSON null.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter<ImageModel?>(ImageModel::class.java,
            kotlin.collections.emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            kotlin.collections.emptySet(), "score")

    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter<AuthorModel?>(AuthorModel::class.java,
            kotlin.collections.emptySet(), "author")

    /**
     * javaObjectType selects the boxed Integer adapter, which can yield null for rank_group_id,
     * unlike intAdapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            kotlin.collections.emptySet(), "rankGroupId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            kotlin.collections.emptySet(), "rankType")

    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    override fun toString(): String {
        // The capacity of 31 is exactly the length of the resulting text,
        // GeneratedJsonAdapter(BookModel).
        return buildString(31) { append("GeneratedJsonAdapter(").append("BookModel").append(')') }
    }

    /**
     * Reads one JSON object into a BookModel. A null under a non-null property's key fails through
     * Util.unexpectedNull, which names the property, the JSON key and the reader path. Nullable
     * properties (cover, author, rankGroupId, rankType, dataId) accept null as a real value. A key
     * that appears twice is read twice, and the later value wins.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        // These starting values are placeholders only: a property left unread keeps its mask bit
        // set, and the defaults constructor then uses BookModel's default instead. Numeric and
        // boolean placeholders are non-null because reflection cannot pass null to a primitive
        // constructor parameter.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        // Strings and nested models start null. When their key is absent, this null reaches the
        // defaults constructor, which replaces it because the bit is still set.
        var name: String? = null
        var authorName: String? = null
        var label: String? = null
        var intro: String? = null
        var shortIntro: String? = null
        var tags: String? = null
        var updateTime: Long? = 0L
        var chapterCount: Int? = 0
        var lastChapterId: Int? = 0
        var lastChapterTitle: String? = null
        var wordCount: Int? = 0
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var wholeSubscribe: Boolean? = false
        var voteNumber: Int? = 0
        var readNumber: Int? = 0
        var badgeText: String? = null
        var evaluation: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0f
        var bookTag: String? = null
        var createTime: Long? = 0L
        var copyright: String? = null
        var isOriginal: Int? = 0
        var ageClass: String? = null
        var author: AuthorModel? = null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var bookVip: Int? = 0
        var isVipPreempt: Int? = 0
        // If rank_group_id, rank_type or data_id is absent, BookModel's default for it, not this
        // null, ends up in the object.
        var rankGroupId: Int? = null
        var rankType: String? = null
        var dataId: String? = null
        // Each read property clears its bit; set bits mark properties that take their default value.
        var mask0 = -1
        // mask1 covers the five properties after the first 32, book_vip through data_id, in bits 0
        // to 4; its higher bits stay set and match no constructor parameter.
        var mask1 = -1
        // beginObject fails unless the next token opens an object, so a JSON null or array in this
        // position is an error.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    // A null here, or a value Moshi cannot read as an Int, such as a fraction or a
                    // number beyond Int range, ends the whole read with an exception, and no
                    // partial BookModel is returned.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id",
                            reader)
                    // 1 shl 0 is 1, and its inverse clears only bit 0. After book_id and
                    // section_id are read, for example, mask0 is -1 with bits 0 and 1 cleared,
                    // which is -4.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionId",
                            "section_id", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "user_id", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "book_name", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorName",
                            "author_name", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "book_label", reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro",
                            "book_intro", reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortIntro",
                            "book_short_intro", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                            "book_tags", reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    // book_update is read as a Long, so values beyond Int range fit here, unlike
                    // the Int keys.
                    updateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
                            "book_update", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterCount",
                            "book_chapters", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterId",
                            "last_chapter_id", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastChapterTitle",
                            "last_chapter_title", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wordCount",
                            "book_words", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "book_status", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
                            "class_name", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclassName",
                            "subclass_name", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    // whole_subscribe must be a JSON boolean; the boolean adapter does not accept
                    // 0 or 1 in its place.
                    wholeSubscribe = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wholeSubscribe",
                            "whole_subscribe", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voteNumber",
                            "vote_number", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readNumber",
                            "read_num", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badgeText",
                            "badge_text", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evaluation",
                            "evaluation", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    // No null check: book_cover may be null or an object, and either way the bit
                    // is cleared. An explicit null therefore overrides BookModel's default for
                    // cover.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    // book_score is read as a Float, so a number such as 4.5 keeps its fraction.
                    score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                            "book_score", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    // The book_addon_icon key fills bookTag, so a search for either name alone
                    // finds only one side of this mapping.
                    bookTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookTag",
                            "book_addon_icon", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                            "book_create_time", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copyright",
                            "copyright", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    // isOriginal is written in camel case in the JSON, unlike most keys, and is
                    // read as an Int, not a boolean.
                    isOriginal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOriginal",
                            "isOriginal", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageClass",
                            "age_class", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // author_info fills author and, like book_cover, accepts null, which also
                    // clears the bit.
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv",
                            "total_pv", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vipBookLabel",
                            "vip_book_label", reader)
                    // Bit 31 is the sign bit: 1 shl 31 is Int.MIN_VALUE and its inverse is
                    // Int.MAX_VALUE. Clearing it is what lets mask0 reach 0 once all of the first
                    // 32 keys have been read.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    bookVip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookVip",
                            "book_vip", reader)
                    // From index 32 on, bits go to mask1, starting again at bit 0, because the
                    // Kotlin defaults constructor takes one mask Int per 32 parameters.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVipPreempt",
                            "is_vip_preempt", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    // rank_group_id is read through the boxed adapter, so null is kept as null
                    // rather than rejected.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    // data_id is the last option; a key added after it would take index 37 and bit
                    // 5 of mask1.
                    dataId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not stop the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject expects the closing brace next; the loop has consumed every key by the time it
        // exits.
        reader.endObject()
        // All 37 properties were present: call the constructor directly.
        if (mask0 == 0 && mask1 == -32) {
            // The as casts hold because every non-null property was assigned from a read that
            // throws on null, and all its bits being clear means each property was read.
            return BookModel(
                    id = id as Int,
                    sectionId = sectionId as Int,
                    userId = userId as Int,
                    name = name as String,
                    authorName = authorName as String,
                    label = label as String,
                    intro = intro as String,
                    shortIntro = shortIntro as String,
                    tags = tags as String,
                    updateTime = updateTime as Long,
                    chapterCount = chapterCount as Int,
                    lastChapterId = lastChapterId as Int,
                    lastChapterTitle = lastChapterTitle as String,
                    wordCount = wordCount as Int,
                    status = status as Int,
                    className = className as String,
                    subclassName = subclassName as String,
                    wholeSubscribe = wholeSubscribe as Boolean,
                    voteNumber = voteNumber as Int,
                    readNumber = readNumber as Int,
                    badgeText = badgeText as String,
                    evaluation = evaluation as String,
                    cover = cover,
                    score = score as Float,
                    bookTag = bookTag as String,
                    createTime = createTime as Long,
                    copyright = copyright as String,
                    isOriginal = isOriginal as Int,
                    ageClass = ageClass as String,
                    author = author,
                    totalPv = totalPv as String,
                    vipBookLabel = vipBookLabel as Int,
                    bookVip = bookVip as Int,
                    isVipPreempt = isVipPreempt as Int,
                    rankGroupId = rankGroupId,
                    rankType = rankType,
                    dataId = dataId
            )
        } else {
            // Some properties were missing: use the synthetic defaults constructor with the masks.
            val localConstructor: Constructor<BookModel> = this.constructorRef
                    ?: BookModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            ImageModel::class.java,
                            Float::class.javaPrimitiveType,
                            String::class.java,
                            Long::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            AuthorModel::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The constructor comes from getDeclaredConstructor with the 37 property types in
            // declaration order, then one Int per mask, then the DefaultConstructorMarker class.
            // If that list differs from BookModel's constructor in any way, the lookup throws
            // NoSuchMethodException. The call passes the values, then mask0 and mask1 so that set
            // bits select BookModel's defaults, then null for the marker. An exception thrown
            // inside BookModel's constructor reaches the caller wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                    id,
                    sectionId,
                    userId,
                    name,
                    authorName,
                    label,
                    intro,
                    shortIntro,
                    tags,
                    updateTime,
                    chapterCount,
                    lastChapterId,
                    lastChapterTitle,
                    wordCount,
                    status,
                    className,
                    subclassName,
                    wholeSubscribe,
                    voteNumber,
                    readNumber,
                    badgeText,
                    evaluation,
                    cover,
                    score,
                    bookTag,
                    createTime,
                    copyright,
                    isOriginal,
                    ageClass,
                    author,
                    totalPv,
                    vipBookLabel,
                    bookVip,
                    isVipPreempt,
                    rankGroupId,
                    rankType,
                    dataId,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * Writes every BookModel property under the same key fromJson reads, in options order. A null
     * argument throws instead of writing JSON null, and the message points to nullSafe for that
     * case.
     */
    override fun toJson(writer: JsonWriter, value_: BookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value_.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value_.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value_.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value_.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value_.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value_.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value_.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value_.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value_.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value_.evaluation)
        // A null cover goes to the writer as a null value. With serializeNulls off, Moshi drops
        // the book_cover key, so a later fromJson of that output would give cover BookModel's
        // default instead of null.
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value_.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value_.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value_.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value_.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value_.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value_.isVipPreempt)
        // rank_group_id, rank_type and data_id follow the same null handling as book_cover.
        writer.name("rank_group_id")
        nullableIntAdapter.toJson(writer, value_.rankGroupId)
        writer.name("rank_type")
        nullableStringAdapter.toJson(writer, value_.rankType)
        writer.name("data_id")
        nullableStringAdapter.toJson(writer, value_.dataId)
        // Closes the object opened above; an exception from a nested adapter before this point
        // leaves the writer in the middle of the object.
        writer.endObject()
    }
}
