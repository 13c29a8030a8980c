/*
 * Converts BookSetOtherBookModel to and from a flat JSON object with sixteen snake_case keys. One
 * Moshi adapter per value type (Int, String, Float and nullable ImageModel) serves every property
 * of that type. fromJson walks the object once: it skips unknown keys, rejects null for every
 * property except book_cover, and clears one mask bit per key it reads. The mask then picks how
 * the object is built: the primary constructor when every key appeared, or else the cached
 * default-argument constructor, so missing keys fall back to the defaults declared on the data
 * class. toJson writes all sixteen keys in declaration order.
 */
package com.elritix.data.bookset.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel
import java.lang.reflect.Constructor

class BookSetOtherBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookSetOtherBookModel>() {

    /**
     * selectName returns the position in this list. Index i here must therefore match branch i,
     * mask bit i and parameter i of the constructor; reordering one without the others puts values
     * in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "user_id",
        "book_name",
        "book_tags",
        "book_status",
        "class_name",
        "subclass_name",
        "book_cover",
        "book_score",
        "book_addon_icon",
        "vip_book_label",
        "total_pv",
        "book_words",
        "volume_number",
        "book_inner_level"
    )

    /**
     * Requested once with the first Int property's name, but used for all eight Int properties;
     * the third argument only labels the property if Moshi fails to find an adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by all six String properties. An empty string from JSON is kept as is; only null is
     * refused below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(
        Float::class.java, emptySet(), "score"
    )

    @Volatile
    private var constructorRef: Constructor<BookSetOtherBookModel>? = null

    override fun fromJson(reader: JsonReader): BookSetOtherBookModel {
        // Primitive locals start at 0 (score at 0.0f), so a boxed value can always be passed to
        // the default-argument constructor. Object locals start null, which that constructor
        // replaces with the default whenever the matching mask bit is set.
        var id: Int? = 0
        var sectionId: Int? = 0
        var userId: Int? = 0
        var name: String? = null
        var tags: String? = null
        var status: Int? = 0
        var className: String? = null
        var subclassName: String? = null
        var cover: ImageModel? = null
        var score: Float? = 0.0f
        var bookTag: String? = null
        var vipBookLabel: Int? = 0
        var totalPv: String? = null
        var bookWords: Int? = 0
        var volumeNumber: Int? = 0
        var bookInnerLevel: Int? = 0
        reader.beginObject()
        // Bit i of mask1 stays 1 until key i is read. Only the low sixteen bits are ever cleared,
        // so the high half stays set.
        var mask1 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects
                    // included, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A null result ends parsing with a JsonDataException that names both id and
                    // book_id; the same guard protects every non-null property below.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "book_id", reader)
                    }
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader)
                    if (sectionId == null) {
                        throw Util.unexpectedNull("sectionId", "section_id", reader)
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "book_name", reader)
                    }
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "book_tags", reader)
                    }
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "book_status", reader)
                    }
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    className = stringAdapter.fromJson(reader)
                    if (className == null) {
                        throw Util.unexpectedNull("className", "class_name", reader)
                    }
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    subclassName = stringAdapter.fromJson(reader)
                    if (subclassName == null) {
                        throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    }
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                // book_cover is the only nullable property: an explicit null is accepted and still
                // clears bit 8, and since the default is also null the result is the same either
                // way.
                8 -> {
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    score = floatAdapter.fromJson(reader)
                    if (score == null) {
                        throw Util.unexpectedNull("score", "book_score", reader)
                    }
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    bookTag = stringAdapter.fromJson(reader)
                    if (bookTag == null) {
                        throw Util.unexpectedNull("bookTag", "book_addon_icon", reader)
                    }
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    vipBookLabel = intAdapter.fromJson(reader)
                    if (vipBookLabel == null) {
                        throw Util.unexpectedNull("vipBookLabel", "vip_book_label", reader)
                    }
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    totalPv = stringAdapter.fromJson(reader)
                    if (totalPv == null) {
                        throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    }
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                13 -> {
                    // If a key appears twice, the later value overwrites the earlier one, and
                    // clearing an already cleared bit changes nothing.
                    bookWords = intAdapter.fromJson(reader)
                    if (bookWords == null) {
                        throw Util.unexpectedNull("bookWords", "book_words", reader)
                    }
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    volumeNumber = intAdapter.fromJson(reader)
                    if (volumeNumber == null) {
                        throw Util.unexpectedNull("volumeNumber", "volume_number", reader)
                    }
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                15 -> {
                    bookInnerLevel = intAdapter.fromJson(reader)
                    if (bookInnerLevel == null) {
                        throw Util.unexpectedNull(
                            "bookInnerLevel", "book_inner_level", reader)
                    }
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff0000 is -1 with bits 0 to 15 cleared, reached only when all sixteen keys appeared.
        // The !! calls cannot fail here because each branch already threw on null, and cover is
        // passed unchecked.
        return if (mask1 == 0xffff0000.toInt()) {
            BookSetOtherBookModel(
                id!!,
                sectionId!!,
                userId!!,
                name!!,
                tags!!,
                status!!,
                className!!,
                subclassName!!,
                cover,
                score!!,
                bookTag!!,
                vipBookLabel!!,
                totalPv!!,
                bookWords!!,
                volumeNumber!!,
                bookInnerLevel!!
            )
        } else {
            // The parameters mirror the sixteen properties in order, then one Int for the mask,
            // then the marker type that tells this constructor apart from the primary one.
            val localConstructor: Constructor<BookSetOtherBookModel> = constructorRef
                ?: BookSetOtherBookModel::class.java.getDeclaredConstructor(
                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE, String::class.java, String::class.java,
                    java.lang.Integer.TYPE, String::class.java, String::class.java,
                    ImageModel::class.java,
                    java.lang.Float.TYPE, String::class.java, java.lang.Integer.TYPE,
                    String::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                    java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: {"book_id": 7, "book_name": "A"} clears bits 0 and 3, giving mask1
            // 0xfffffff6. The constructor keeps 7 and "A" and fills the other fourteen from
            // defaults, such as 0 for section_id, "" for book_tags and null for book_cover. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                sectionId,
                userId,
                name,
                tags,
                status,
                className,
                subclassName,
                cover,
                score,
                bookTag,
                vipBookLabel,
                totalPv,
                bookWords,
                volumeNumber,
                bookInnerLevel,
                mask1,
                null
            )
        }
    }

    /**
     * Writing a null model throws, so callers holding a possibly null value must wrap the adapter
     * with nullSafe(). Otherwise every key is written each time, including zeros and empty
     * strings.
     */
    override fun toJson(writer: JsonWriter, value_: BookSetOtherBookModel?) {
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
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("class_name")
        stringAdapter.toJson(writer, value_.className)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.name("book_addon_icon")
        stringAdapter.toJson(writer, value_.bookTag)
        writer.name("vip_book_label")
        intAdapter.toJson(writer, value_.vipBookLabel)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.bookWords)
        writer.name("volume_number")
        intAdapter.toJson(writer, value_.volumeNumber)
        writer.name("book_inner_level")
        intAdapter.toJson(writer, value_.bookInnerLevel)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the resulting label, so the builder never has to grow.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("BookSetOtherBookModel")
            append(')')
        }
    }
}
