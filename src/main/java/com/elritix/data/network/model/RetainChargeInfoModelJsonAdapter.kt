/*
 * Converts between JSON objects and RetainChargeInfoModel values using Moshi's streaming reader
 * and writer. fromJson reads each recognised key through one shared String adapter or one shared
 * Int adapter and records in a bitmask which of the fifteen keys appeared. If every key appeared,
 * it calls the model's constructor directly; otherwise it uses a default-argument constructor,
 * found by reflection, that fills in the absent properties. toJson writes all fifteen keys in a
 * fixed order. The cached constructor is the only state kept between calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 *{
 *"badge_color": "..",
 *"badge_text": "..",
 *"coin_num": ..,
 *"id": "..",
 *"name": "..",
 *"original_price":..,
 *"premium": "..",
 *"premium_num": ..,
 *"priceValue": ..,
 *"prize": "..",
 *"currency": "..",
 *"to_stay_recharge_id": ..,
 *"original_coin_num": ..,
 *"original_premium_num": ..,
 *"original_vip_premium_num": ..
 *}
 * ```
 */
internal class RetainChargeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainChargeInfoModel>() {

    /**
     * selectName reports key i as index i, and fromJson gives that key mask bit 1 shl i.
     * Reordering or inserting a key therefore means renumbering the when branches, the bits, the
     * final mask check and the constructor argument order together. "priceValue" is matched
     * literally in camel case, and toJson writes the same spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "badge_color", "badge_text", "coin_num", "id", "name", "original_price",
            "premium", "premium_num", "priceValue", "prize", "currency", "to_stay_recharge_id",
            "original_coin_num", "original_premium_num", "original_vip_premium_num"
    )

    /**
     * This String adapter serves all seven text keys, and the Int adapter below serves all eight
     * numeric keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badgeColor")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coinNum")

    /**
     * Holds the synthetic default-argument constructor once a partial object first needs it. If
     * two threads race on that first lookup, each finds and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RetainChargeInfoModel>? = null

    override fun fromJson(reader: JsonReader): RetainChargeInfoModel? {
        var badgeColor: String? = null
        var badgeText: String? = null
        // Numeric locals start at 0 rather than null because, when a key is absent, they are still
        // passed to the default constructor as primitive int arguments, which cannot be unboxed
        // from null. The mask bit, not this 0, decides whether the model's default is used.
        var coinNum: Int? = 0
        var id: String? = null
        var name: String? = null
        var originalPrice: Int? = 0
        var premium: String? = null
        var premiumNum: Int? = 0
        var priceValue: Int? = 0
        var prize: String? = null
        var currencyCode: String? = null
        var retainId: Int? = 0
        var originalCoin: Int? = 0
        var originalPremium: Int? = 0
        var originalVipPremium: Int? = 0
        // Every bit starts set, meaning "absent". Each key that is read clears its own bit, so
        // after the loop the set bits among the low fifteen name exactly the properties that need
        // defaults. A duplicate key is read again, and the later value wins.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any key throws the JsonDataException built by
                    // Util.unexpectedNull, so null never reaches the model; only a missing key
                    // leads to a default.
                    badgeColor = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    badgeText = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    coinNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coinNum", "coin_num", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    originalPrice = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("originalPrice", "original_price", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    premium = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    premiumNum = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("premiumNum", "premium_num", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    priceValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("priceValue", "priceValue", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    prize = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("prize", "prize", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    currencyCode = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currencyCode", "currency", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    retainId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("retainId", "to_stay_recharge_id", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    originalCoin = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("originalCoin", "original_coin_num", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    originalPremium = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("originalPremium", "original_premium_num", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    originalVipPremium = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("originalVipPremium", "original_vip_premium_num", reader)
                    mask = mask and 0x4000.inv()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name. The name and then
                    // its whole value, including nested content, are skipped so that the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x8000 is -1 with the low fifteen bits cleared, so every key was present, and the casts
        // and !! below cannot fail.
        return if (mask == -0x8000) {
            RetainChargeInfoModel(
                    badgeColor = badgeColor as String,
                    badgeText = badgeText as String,
                    coinNum = coinNum!!,
                    id = id as String,
                    name = name as String,
                    originalPrice = originalPrice!!,
                    premium = premium as String,
                    premiumNum = premiumNum!!,
                    priceValue = priceValue!!,
                    prize = prize as String,
                    currencyCode = currencyCode as String,
                    retainId = retainId!!,
                    originalCoin = originalCoin!!,
                    originalPremium = originalPremium!!,
                    originalVipPremium = originalVipPremium!!
            )
        } else {
            // Looks up the constructor that takes the fifteen properties in declaration order, an
            // int mask and a DefaultConstructorMarker, then caches it for later partial objects.
            val localConstructor = constructorRef ?: RetainChargeInfoModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            // Set mask bits tell this constructor which arguments to replace with defaults. For
            // example, if only "prize" is missing, bit 0x200 stays set and the mask is -0x8000 or
            // 0x200 = -0x7E00, so prize gets its default and the null passed for it is ignored.
            // The final null fills the marker slot.
            localConstructor.newInstance(badgeColor, badgeText, coinNum, id, name,
                    originalPrice, premium, premiumNum, priceValue, prize, currencyCode,
                    retainId, originalCoin, originalPremium, originalVipPremium, mask, null)
        }
    }

    /**
     * Capacity 43 is exactly 21 characters for "GeneratedJsonAdapter(", 21 for the model name and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RetainChargeInfoModel").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        // A null model is rejected rather than written as JSON null; callers needing null support
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on every call, in the options order. The output is a complete
        // object that fromJson reads back through the direct-constructor path.
        writer.beginObject()
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("coin_num")
        intAdapter.toJson(writer, value.coinNum)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("original_price")
        intAdapter.toJson(writer, value.originalPrice)
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("premium_num")
        intAdapter.toJson(writer, value.premiumNum)
        writer.name("priceValue")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("to_stay_recharge_id")
        intAdapter.toJson(writer, value.retainId)
        writer.name("original_coin_num")
        intAdapter.toJson(writer, value.originalCoin)
        writer.name("original_premium_num")
        intAdapter.toJson(writer, value.originalPremium)
        writer.name("original_vip_premium_num")
        intAdapter.toJson(writer, value.originalVipPremium)
        writer.endObject()
    }
}
