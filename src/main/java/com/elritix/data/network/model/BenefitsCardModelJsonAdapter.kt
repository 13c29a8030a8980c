/*
 * Converts BenefitsCardModel to and from JSON objects with snake_case keys. fromJson walks the
 * object once, matches each key against options and reads its value with one of four shared type
 * adapters, while mask0 records which of the 19 properties appeared. When every property appeared,
 * it calls the constructor directly. Otherwise it finds the defaults constructor by reflection,
 * caches it in constructorRef, and passes mask0 so that missing properties take their declared
 * defaults. toJson writes all 19 properties back under the same keys, so any model it writes can
 * be read back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Besides the cached constructor, the fields are fixed at construction, so one instance can serve
 * repeated reads and writes.
 */
class BenefitsCardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsCardModel>() {
    @Volatile
    private var constructorRef: Constructor<BenefitsCardModel>? = null

    /**
     * The position of each name is both its case number in fromJson and its bit in mask0, where
     * index i clears 1 shl i. For example, "prize_name" is index 6 and clears 0x40. Reordering or
     * inserting names therefore means changing the when branches, the masks and the constructor
     * lookup to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "start_time",
        "expiry_time",
        "status",
        "id",
        "prize_type",
        "prize_name",
        "reward_value",
        "valid_day",
        "reward_title",
        "prize_status",
        "desc",
        "img",
        "url",
        "title",
        "short_title",
        "action_name",
        "action",
        "isExpire"
    )

    /**
     * intAdapter serves the seven Int properties, longAdapter the two Long times, stringAdapter
     * the nine String properties and booleanAdapter isExpire. The third argument names just one of
     * the properties that share each adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "userId"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "startTime"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "prizeName"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isExpire"
    )

    override fun fromJson(reader: JsonReader): BenefitsCardModel {
        // Primitives start at 0, 0L or false rather than null because the defaults-constructor
        // path passes them even when absent, and reflection cannot put a null into a primitive
        // parameter. These placeholders are ignored whenever the matching mask bit is still set.
        var userId: Int? = 0
        var startTime: Long? = 0L
        var expiryTime: Long? = 0L
        var status: Int? = 0
        var prizeId: Int? = 0
        var prizeType: Int? = 0
        var prizeName: String? = null
        var rewardValue: Int? = 0
        var validDay: Int? = 0
        var rewardTitle: String? = null
        var prizeStatus: Int? = 0
        var desc: String? = null
        var img: String? = null
        var url: String? = null
        var title: String? = null
        var shortDesc: String? = null
        var actionName: String? = null
        var action: String? = null
        var isExpire: Boolean? = false
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so they neither
                    // fail the read nor touch mask0.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any property fails the whole read with an
                    // exception that names both the Kotlin property and the JSON key. A repeated
                    // key overwrites the earlier value and leaves its bit cleared.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "user_id", reader
                    )
                    // Clearing bits instead of setting them lets the all-present test compare
                    // against one constant while the leftover set bits feed the defaults
                    // constructor unchanged.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startTime", "start_time", reader
                    )
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiryTime", "expiry_time", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeId", "id", reader
                    )
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    prizeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeType", "prize_type", reader
                    )
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    prizeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeName", "prize_name", reader
                    )
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    rewardValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardValue", "reward_value", reader
                    )
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    validDay = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "validDay", "valid_day", reader
                    )
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    rewardTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rewardTitle", "reward_title", reader
                    )
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    prizeStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizeStatus", "prize_status", reader
                    )
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    img = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "img", "img", reader
                    )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url", "url", reader
                    )
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    shortDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shortDesc", "short_title", reader
                    )
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // The value under action_name is kept in the local actionName but belongs to
                    // the buttonText property, which is why the error label and the constructor
                    // argument both say buttonText.
                    actionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonText", "action_name", reader
                    )
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "action", "action", reader
                    )
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    isExpire = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isExpire", "isExpire", reader
                    )
                    mask0 = mask0 and 0x40000.inv()
                }
            }
        }
        // The hasNext loop has consumed every name and value by this point, so the reader sits at
        // the closing brace that endObject expects.
        reader.endObject()

        // All properties were present: call the primary constructor directly
        if (mask0 == 0xfff80000.toInt()) {
            // 0xfff80000 is -1 with its low 19 bits cleared, one bit per property. The casts
            // cannot fail here, because every local was assigned a non-null value in its branch.
            return BenefitsCardModel(
                userId = userId as Int,
                startTime = startTime as Long,
                expiryTime = expiryTime as Long,
                status = status as Int,
                prizeId = prizeId as Int,
                prizeType = prizeType as Int,
                prizeName = prizeName as String,
                rewardValue = rewardValue as Int,
                validDay = validDay as Int,
                rewardTitle = rewardTitle as String,
                prizeStatus = prizeStatus as Int,
                desc = desc as String,
                img = img as String,
                url = url as String,
                title = title as String,
                shortDesc = shortDesc as String,
                buttonText = actionName as String,
                action = action as String,
                isExpire = isExpire as Boolean
            )
        }

        // Some properties were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<BenefitsCardModel> = this.constructorRef
            ?: BenefitsCardModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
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
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the declared parameter order, then mask0, then a null marker, and the
        // type list in the lookup above must match this order exactly. Example: if the JSON held
        // only user_id and start_time, mask0 is -1 with 0x1 and 0x2 cleared. The constructor then
        // keeps those two values and uses defaults for the other 17 parameters.
        return localConstructor.newInstance(
            userId,
            startTime,
            expiryTime,
            status,
            prizeId,
            prizeType,
            prizeName,
            rewardValue,
            validDay,
            rewardTitle,
            prizeStatus,
            desc,
            img,
            url,
            title,
            shortDesc,
            actionName,
            action,
            isExpire,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitsCardModel?) {
        // Null is refused here instead of being written as JSON null. Wrapping the adapter with
        // nullSafe() deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written unconditionally, in the same key order as options. The output
        // therefore always carries all 19 keys, and reading it back takes the direct-constructor
        // path.
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_type")
        intAdapter.toJson(writer, value.prizeType)
        writer.name("prize_name")
        stringAdapter.toJson(writer, value.prizeName)
        writer.name("reward_value")
        intAdapter.toJson(writer, value.rewardValue)
        writer.name("valid_day")
        intAdapter.toJson(writer, value.validDay)
        writer.name("reward_title")
        stringAdapter.toJson(writer, value.rewardTitle)
        writer.name("prize_status")
        intAdapter.toJson(writer, value.prizeStatus)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("short_title")
        stringAdapter.toJson(writer, value.shortDesc)
        writer.name("action_name")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("isExpire")
        booleanAdapter.toJson(writer, value.isExpire)
        writer.endObject()
    }

    /**
     * The capacity 39 is exactly the length of the result,
     * "GeneratedJsonAdapter(BenefitsCardModel)", so the builder never grows.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("BenefitsCardModel")
        append(')')
    }
}
