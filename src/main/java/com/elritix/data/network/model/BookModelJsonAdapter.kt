/*
 * Converts BookModel objects to and from JSON with Moshi, mapping 37 snake_case keys onto
 * constructor parameters. fromJson reads the object in one pass. It matches each key by its index
 * in options, reads the value through a per-type adapter, rejects nulls for non-nullable fields,
 * and clears one bit per key seen in two 32-bit masks. When every key was seen, it calls the
 * constructor directly. Otherwise it passes the masks to Kotlin's default-argument constructor,
 * which is found by reflection once and cached in constructorRef. toJson writes every property
 * back under the same keys, in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.common.network.model.ImageModel
import com.elritix.data.search.network.model.AuthorModel
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the given Moshi once, when the instance is built. Each
 * one is then shared by every field of its value type, so fromJson and toJson do no further
 * lookups.
 */
class BookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookModel>() {

    /**
     * A key's position in this list is the index selectName returns. It is also the branch number
     * in fromJson and the mask bit cleared for that key: indices 0..31 map to mask0 bits 0..31,
     * and 32..36 map to mask1 bits 0..4. Reordering, inserting or removing a name shifts all three
     * together, so the when branches and bit constants must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "section_id", "user_id", "book_name", "author_name",
        "book_label", "book_intro", "book_short_intro", "book_tags", "book_update",
        "book_chapters", "last_chapter_id", "last_chapter_title", "book_words",
        "book_status", "class_name", "subclass_name", "whole_subscribe", "vote_number",
        "read_num", "badge_text", "evaluation", "book_cover", "book_score",
        "book_addon_icon", "book_create_time", "copyright", "isOriginal", "age_class",
        "author_info", "total_pv", "vip_book_label", "book_vip", "is_vip_preempt",
        "rank_group_id", "rank_type", "data_id"
    )

    /**
     * Looked up as the primitive int type, matching the Int parameters of BookModel's constructor.
     * The final string argument only labels errors raised during the adapter lookup; it does not
     * pick the property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updateTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "wholeSubscribe")
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(ImageModel::class.java, emptySet(), "cover")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "score")
    private val nullableAuthorModelAdapter: JsonAdapter<AuthorModel?> = moshi.adapter(AuthorModel::class.java, emptySet(), "author")
    /**
     * Uses the boxed Integer type rather than primitive int, matching rankGroupId's Int?
     * parameter, so this lookup differs from intAdapter's.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rankGroupId")
    /**
     * Resolved from the same String type as stringAdapter. Only the declared Kotlin type differs,
     * and fromJson skips the null check for fields read through this one.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rankType")

    /**
     * Filled lazily by the first fromJson call that needs default values. If two threads race,
     * each may look up the constructor and either result is stored; the volatile write makes a
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BookModel>? = null

    /**
     * Consumes exactly one JSON object from reader, starting at its opening brace. It fails with a
     * JsonDataException from Util.unexpectedNull when a non-nullable key holds null.
     */
    override fun fromJson(reader: JsonReader): BookModel {
        reader.beginObject()

        // Numeric and boolean locals start at 0 or false rather than null. When a key is absent,
        // these placeholders are still handed to the reflective constructor, whose primitive
        // parameters cannot accept null; the constructor ignores them because the key's mask bit
        // stays set.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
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
        var author: AuthorModel? = null // can be null
        var totalPv: String? = null
        var vipBookLabel: Int? = 0
        var bookVip: Int? = 0
        var isVipPreempt: Int? = 0
        var rankGroupId: Int? = null
        var rankType: String? = null
        var dataId: String? = null

        // Both masks start with every bit set, meaning "not seen". For example, after reading only
        // book_id and section_id, mask0 is 0xFFFFFFFC.
        var mask0 = 0x00000000.inv()
        var mask1 = 0x00000000.inv()

        // Keys may arrive in any order. If a key repeats, its later value overwrites the earlier
        // one, and clearing its bit again changes nothing.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped, so the reader lands on the next
                    // key; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // The null check comes before the mask update, so a cleared bit always means a
                    // non-null value was stored.
                    if (id == null) throw Util.unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) throw Util.unexpectedNull("userId", "user_id", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "book_name", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    authorName = stringAdapter.fromJson(reader)
                    if (authorName == null) throw Util.unexpectedNull("authorName", "author_name", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw Util.unexpectedNull("label", "book_label", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    intro = stringAdapter.fromJson(reader)
                    if (intro == null) throw Util.unexpectedNull("intro", "book_intro", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    shortIntro = stringAdapter.fromJson(reader)
                    if (shortIntro == null) throw Util.unexpectedNull("shortIntro", "book_short_intro", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    updateTime = longAdapter.fromJson(reader)
                    if (updateTime == null) throw Util.unexpectedNull("updateTime", "book_update", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    chapterCount = intAdapter.fromJson(reader)
                    if (chapterCount == null) throw Util.unexpectedNull("chapterCount", "book_chapters", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    lastChapterId = intAdapter.fromJson(reader)
                    if (lastChapterId == null) throw Util.unexpectedNull("lastChapterId", "last_chapter_id", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    lastChapterTitle = stringAdapter.fromJson(reader)
                    if (lastChapterTitle == null) throw Util.unexpectedNull("lastChapterTitle", "last_chapter_title", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    wordCount = intAdapter.fromJson(reader)
                    if (wordCount == null) throw Util.unexpectedNull("wordCount", "book_words", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    wholeSubscribe = booleanAdapter.fromJson(reader)
                    if (wholeSubscribe == null) throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    voteNumber = intAdapter.fromJson(reader)
                    if (voteNumber == null) throw Util.unexpectedNull("voteNumber", "vote_number", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    readNumber = intAdapter.fromJson(reader)
                    if (readNumber == null) throw Util.unexpectedNull("readNumber", "read_num", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    evaluation = stringAdapter.fromJson(reader)
                    if (evaluation == null) throw Util.unexpectedNull("evaluation", "evaluation", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    // A nullable field with no null check. An explicit JSON null still clears the
                    // bit, so the constructor receives null instead of falling back to the
                    // parameter's default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) throw Util.unexpectedNull("score", "book_score", reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    bookTag = stringAdapter.fromJson(reader)
                    if (bookTag == null) throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    createTime = longAdapter.fromJson(reader)
                    if (createTime == null) throw Util.unexpectedNull("createTime", "book_create_time", reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    copyright = stringAdapter.fromJson(reader)
                    if (copyright == null) throw Util.unexpectedNull("copyright", "copyright", reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    isOriginal = intAdapter.fromJson(reader)
                    if (isOriginal == null) throw Util.unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    ageClass = stringAdapter.fromJson(reader)
                    if (ageClass == null) throw Util.unexpectedNull("ageClass", "age_class", reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    author = nullableAuthorModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    // 0x80000000 does not fit in a Kotlin Int literal, so it is a Long. toInt
                    // turns it into Int.MIN_VALUE, bit 31, before inverting.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
                32 -> {
                    bookVip = intAdapter.fromJson(reader)
                    if (bookVip == null) throw Util.unexpectedNull("bookVip", "book_vip", reader)
                    mask1 = mask1 and 0x00000001.inv()
                }
                33 -> {
                    isVipPreempt = intAdapter.fromJson(reader)
                    if (isVipPreempt == null) throw Util.unexpectedNull("isVipPreempt", "is_vip_preempt", reader)
                    mask1 = mask1 and 0x00000002.inv()
                }
                34 -> {
                    // rankGroupId, rankType and dataId are nullable. Here too an explicit null
                    // clears the bit and overrides the default.
                    rankGroupId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000004.inv()
                }
                35 -> {
                    rankType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                36 -> {
                    dataId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // mask0 == 0 means keys 0..31 were all seen. 0xffffffe0 has only bits 0..4 clear, so this
        // tests that keys 32..36 were seen while the unused upper bits of mask1 stay set. For
        // example, a body lacking only data_id leaves mask1 at 0xfffffff0 and takes the reflective
        // branch.
        if (mask0 == 0x00000000 && mask1 == 0xffffffe0.toInt()) {
            // On this branch every required bit was cleared after a non-null check, so these casts
            // and the !! operators below cannot fail.
            val statusLocal = status as Int
            val classNameLocal = className as String
            val subclassNameLocal = subclassName as String
            val readNumberLocal = readNumber as Int
            val badgeTextLocal = badgeText as String
            val evaluationLocal = evaluation as String
            val isOriginalLocal = isOriginal as Int
            val ageClassLocal = ageClass as String
            val totalPvLocal = totalPv as String
            return BookModel(
                id!!,
                sectionId!!,
                userId!!,
                name!!,
                authorName!!,
                label!!,
                intro!!,
                shortIntro!!,
                tags!!,
                updateTime!!,
                chapterCount!!,
                lastChapterId!!,
                lastChapterTitle!!,
                wordCount!!,
                statusLocal,
                classNameLocal,
                subclassNameLocal,
                wholeSubscribe!!,
                voteNumber!!,
                readNumberLocal,
                badgeTextLocal,
                evaluationLocal,
                cover,
                score!!,
                bookTag!!,
                createTime!!,
                copyright!!,
                isOriginalLocal,
                ageClassLocal,
                author,
                totalPvLocal,
                vipBookLabel!!,
                bookVip!!,
                isVipPreempt!!,
                rankGroupId,
                rankType,
                dataId
            )
        } else {
            // At least one key was absent, so construction goes through the default-argument
            // constructor. That constructor substitutes BookModel's declared default for each
            // parameter whose bit is set in mask0 or mask1.
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                // The parameter list must match BookModel's synthetic constructor exactly: the 37
                // property types in declaration order, then two Int masks, then the
                // DEFAULT_CONSTRUCTOR_MARKER type. Any change to BookModel's parameters or types
                // makes this lookup throw NoSuchMethodException.
                constructor = BookModel::class.java.getDeclaredConstructor(
                    Int::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Long::class.java,
                    Int::class.java, Int::class.java, String::class.java, Int::class.java, Int::class.java,
                    String::class.java,
                    String::class.java, Boolean::class.java, Int::class.java, Int::class.java, String::class.java,
                    String::class.java, ImageModel::class.java, Float::class.java, String::class.java,
                    Long::class.java,
                    String::class.java, Int::class.java, String::class.java, AuthorModel::class.java, String::class.java,
                    Int::class.java, Int::class.java, Int::class.java, Int::class.javaObjectType,
                    String::class.java,
                    String::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so later partial objects skip the reflective lookup.
                this.constructorRef = constructor
            }
            // Arguments follow the same order as the parameter types above. mask0 and mask1 tell
            // the constructor which placeholders to replace, and the final null fills the marker
            // parameter.
            val instance = constructor.newInstance(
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
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: BookModel?) {
        if (value == null) {
            // Null BookModel values are refused here. Writing them requires wrapping this adapter
            // with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nullable ones, under the same keys fromJson reads.
        // Output from this method can therefore be read back by fromJson with every key seen,
        // which takes the direct-constructor branch.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.name)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("book_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("book_short_intro")
        stringAdapter.toJson(writer, value.shortIntro)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value.tags)
        writer.name("book_update")
        longAdapter.toJson(writer, value.updateTime)
        writer.name("book_chapters")
        intAdapter.toJson(writer, value.chapterCount)
        writer.name("last_chapter_id")
        intAdapter.toJson(writer, value.lastChapterId)
        writer.name("last_chapter_title")
        stringAdapter.toJson(writer, value.lastChapterTitle)
        writer.name("book_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("book_status")
        intAdapter.toJson(writer, value.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subclassName)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("vote_number")
        intAdapter.toJson(writer, value.voteNumber)
        writer.name("read_num")
        intAdapter.toJson(writer, value.readNumber)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("book_cover")
        // Passes value.cover even when it is null; the delegate adapter decides how a null cover
        // is written.
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value.bookTag)
        writer.name("book_create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("copyright")
        stringAdapter.toJson(writer, value.copyright)
        writer.name("isOriginal")
        intAdapter.toJson(writer, value.isOriginal)
        writer.name("age_class")
        stringAdapter.toJson(writer, value.ageClass)
        writer.name("author_info")
        nullableAuthorModelAdapter.toJson(writer, value.author)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value.vipBookLabel)
        writer.name("book_vip")
        intAdapter.toJson(writer, value.bookVip)
        writer.name("is_vip_preempt")
        intAdapter.toJson(writer, value.isVipPreempt)
        writer.name("rank_group_id")
        nullableIntAdapter.toJson(writer, value.rankGroupId)
        writer.name("rank_type")
        nullableStringAdapter.toJson(writer, value.rankType)
        writer.name("data_id")
        nullableStringAdapter.toJson(writer, value.dataId)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the result "GeneratedJsonAdapter(BookModel)": 21 characters
        // for the prefix, 9 for the class name and 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("BookModel")
            append(')')
        }
    }
}
