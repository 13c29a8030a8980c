/*
 * Converts MonthlyCardListModel to and from a JSON object with 26 snake_case keys, using Moshi's
 * adapters for String, Int, Float, Boolean and Long values. fromJson matches each key by its index
 * in options, rejects JSON nulls, and records in a bit mask which keys appeared. When every key is
 * present it calls the primary constructor directly. Otherwise it looks up the Kotlin defaults
 * constructor by reflection once, caches it in constructorRef, and passes the mask so that absent
 * properties take their defaults. toJson writes all 26 keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MonthlyCardListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthlyCardListModel>() {
    /**
     * The index of each name here is the case number that selectName returns in fromJson, and it
     * is also the bit cleared in mask0, so product_id is index 0 and bit 0x1 and badge_color is
     * index 25 and bit 0x2000000. Inserting or reordering a name shifts every later case and bit,
     * and the constructor's parameter order as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "mark",
        "currency", "order_type", "card_type", "price", "order_fee", "coin", "premium",
        "receive_premium", "days", "title", "title_background_color",
        "title_font_color", "envelope_color", "expired", "status", "activity_text",
        "daily_receive_paypal", "is_activity", "expiry_time", "current_time",
        "daily_receive", "buy_url", "badge_text", "badge_color")

    /**
     * One String adapter serves all 12 string keys; the last argument only names a property for
     * Moshi's lookup and does not limit which keys use the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        kotlin.collections.emptySet(), "id")

    /**
     * Shared by the nine integer keys, from order_type through daily_receive.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
        "orderType")

    /**
     * Used by both price and order_fee, so both values hold single-precision floats.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        kotlin.collections.emptySet(), "price")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        kotlin.collections.emptySet(), "isActivity")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, kotlin.collections.emptySet(),
        "expiryTime")

    @Volatile
    private var constructorRef: Constructor<MonthlyCardListModel>? = null

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value while its bit
     * stays cleared. A null value for any known key throws before the property is stored, so a
     * cleared bit always means the local holds a non-null value.
     */
    override fun fromJson(reader: JsonReader): MonthlyCardListModel {
        reader.beginObject()
        // Each property read from JSON clears its bit in this mask
        var mask0 = -1
        // String locals start as null, which the defaults constructor replaces while their bit is
        // still set. Numeric and Boolean locals start at 0, 0f, 0L or false because newInstance
        // passes them to primitive parameters, where a null could not be unboxed even though the
        // value is then replaced by the default.
        var id: String? = null
        var mark: String? = null
        var currency: String? = null
        var orderType: Int? = 0
        var cardType: Int? = 0
        var price: Float? = 0f
        var orderFee: Float? = 0f
        var coin: Int? = 0
        var premium: Int? = 0
        var receivePremium: Int? = 0
        var days: Int? = 0
        var title: String? = null
        var titleBackgroundColor: String? = null
        var titleFontColor: String? = null
        var envelopeColor: String? = null
        var expired: Int? = 0
        var status: String? = null
        var activityText: String? = null
        var dailyReceivePaypal: Int? = 0
        var isActivity: Boolean? = false
        var expiryTime: Long? = 0L
        var currentTime: Long? = 0L
        var dailyReceive: Int? = 0
        var buyUrl: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        // Each iteration consumes exactly one name and its value, until the object has no more
        // keys.
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 when the name is not one of the 26.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name is left unread by selectName, so the name is skipped here
                    // together with its value, whatever type that value is.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Stored in id although the JSON key is product_id, and the error below names
                    // both.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "product_id",
                            reader)
                    }
                    // Bit 0 is cleared only after the null check, which lets the all-present
                    // branch cast id without failing.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    mark = stringAdapter.fromJson(reader)
                    if (mark == null) {
                        throw Util.unexpectedNull("mark",
                            "mark", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    currency = stringAdapter.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull(
                            "currency", "currency", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    orderType = intAdapter.fromJson(reader)
                    if (orderType == null) {
                        throw Util.unexpectedNull("orderType", "order_type", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    cardType = intAdapter.fromJson(reader)
                    if (cardType == null) {
                        throw Util.unexpectedNull("cardType", "card_type", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // A JSON null is rejected here rather than becoming 0f, so only a missing key
                    // falls back to the default.
                    price = floatAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    orderFee = floatAdapter.fromJson(reader)
                    if (orderFee == null) {
                        throw Util.unexpectedNull("orderFee",
                            "order_fee", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    coin = intAdapter.fromJson(reader)
                    if (coin == null) {
                        throw Util.unexpectedNull("coin", "coin", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    premium = intAdapter.fromJson(reader)
                    if (premium == null) {
                        throw Util.unexpectedNull("premium", "premium", reader)
                    }
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    receivePremium = intAdapter.fromJson(reader)
                    if (receivePremium == null) {
                        throw Util.unexpectedNull("receivePremium", "receive_premium", reader)
                    }
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    days = intAdapter.fromJson(reader)
                    if (days == null) {
                        throw Util.unexpectedNull("days", "days", reader)
                    }
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    titleBackgroundColor =
                            stringAdapter.fromJson(reader)
                    if (titleBackgroundColor == null) {
                        throw Util.unexpectedNull("titleBackgroundColor", "title_background_color", reader)
                    }
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    titleFontColor =
                            stringAdapter.fromJson(reader)
                    if (titleFontColor == null) {
                        throw Util.unexpectedNull("titleFontColor", "title_font_color", reader)
                    }
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    envelopeColor =
                            stringAdapter.fromJson(reader)
                    if (envelopeColor == null) {
                        throw Util.unexpectedNull("envelopeColor", "envelope_color", reader)
                    }
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    expired = intAdapter.fromJson(reader)
                    if (expired == null) {
                        throw Util.unexpectedNull("expired", "expired", reader)
                    }
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    activityText =
                            stringAdapter.fromJson(reader)
                    if (activityText == null) {
                        throw Util.unexpectedNull(
                            "activityText", "activity_text", reader)
                    }
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    dailyReceivePaypal =
                            intAdapter.fromJson(reader)
                    if (dailyReceivePaypal == null) {
                        throw Util.unexpectedNull("dailyReceivePaypal", "daily_receive_paypal", reader)
                    }
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // The only Boolean key, read through booleanAdapter.
                    isActivity =
                            booleanAdapter.fromJson(reader)
                    if (isActivity == null) {
                        throw Util.unexpectedNull(
                            "isActivity", "is_activity", reader)
                    }
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    // expiry_time and current_time are read as Long, so values beyond the Int
                    // range still fit.
                    expiryTime =
                            longAdapter.fromJson(reader)
                    if (expiryTime == null) {
                        throw Util.unexpectedNull("expiryTime",
                            "expiry_time", reader)
                    }
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    currentTime =
                            longAdapter.fromJson(reader)
                    if (currentTime == null) {
                        throw Util.unexpectedNull("currentTime",
                            "current_time", reader)
                    }
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    dailyReceive =
                            intAdapter.fromJson(reader)
                    if (dailyReceive == null) {
                        throw Util.unexpectedNull("dailyReceive",
                            "daily_receive", reader)
                    }
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    buyUrl = stringAdapter.fromJson(reader)
                    if (buyUrl == null) {
                        throw Util.unexpectedNull("buyUrl", "buy_url", reader)
                    }
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    badgeText = stringAdapter.fromJson(reader)
                    if (badgeText == null) {
                        throw Util.unexpectedNull("badgeText", "badge_text", reader)
                    }
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    badgeColor = stringAdapter.fromJson(reader)
                    if (badgeColor == null) {
                        throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                    }
                    // 0x2000000 is bit 25, the highest bit cleared; bits 26 to 31 are never
                    // touched and stay set.
                    mask0 = mask0 and 0x2000000.inv()
                }
            }
        }
        // Consumes the closing brace; anything after the object is left to the caller.
        reader.endObject()
        // All 26 properties were present, so no defaults are needed
        return if (mask0 == 0xfc000000.toInt()) {
            // Worked value: starting from -1 and clearing bits 0 to 25 leaves only the top six
            // bits, 0xFC000000. Every cast and !! here is backed by the null checks in the loop.
            MonthlyCardListModel(
                    id = id as String,
                    mark = mark as String,
                    currency = currency as String,
                    orderType = orderType!!,
                    cardType = cardType!!,
                    price = price!!,
                    orderFee = orderFee!!,
                    coin = coin!!,
                    premium = premium!!,
                    receivePremium = receivePremium!!,
                    days = days!!,
                    title = title as String,
                    titleBackgroundColor = titleBackgroundColor as String,
                    titleFontColor = titleFontColor as String,
                    envelopeColor = envelopeColor as String,
                    expired = expired!!,
                    status = status as String,
                    activityText = activityText as String,
                    dailyReceivePaypal = dailyReceivePaypal!!,
                    isActivity = isActivity!!,
                    expiryTime = expiryTime!!,
                    currentTime = currentTime!!,
                    dailyReceive = dailyReceive!!,
                    buyUrl = buyUrl as String,
                    badgeText = badgeText as String,
                    badgeColor = badgeColor as String)
        } else {
            // Reached when at least one key was absent. For example, JSON lacking only badge_color
            // leaves mask0 at 0xFE000000, and the constructor uses the default for that one
            // parameter. The types must be the 26 parameter types in order, followed by the Int
            // mask and the DEFAULT_CONSTRUCTOR_MARKER class that Kotlin appends to its defaults
            // constructor.
            val localConstructor: Constructor<MonthlyCardListModel> =
                    this.constructorRef ?: MonthlyCardListModel::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only after a successful lookup; if getDeclaredConstructor throws,
                        // the cache stays empty and the next call tries again.
                        this.constructorRef =
                                it
                    }
            // Arguments follow the order of the reflected parameter types. mask0 is passed whole,
            // its set top bits included, and null fills the marker slot.
            localConstructor.newInstance(id, mark, currency, orderType, cardType, price, orderFee,
                    coin, premium, receivePremium, days, title, titleBackgroundColor, titleFontColor, envelopeColor,
                    expired, status, activityText, dailyReceivePaypal, isActivity, expiryTime, currentTime,
                    dailyReceive, buyUrl, badgeText, badgeColor, mask0, null)
        }
    }

    /**
     * Writes every property, even one equal to its default, so the output always carries all 26
     * keys and reads back through the all-present branch of fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyCardListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, each through the same adapter that fromJson reads it
        // with.
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mark")
        stringAdapter.toJson(writer, value_.mark)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("order_type")
        intAdapter.toJson(writer, value_.orderType)
        writer.name("card_type")
        intAdapter.toJson(writer, value_.cardType)
        writer.name("price")
        floatAdapter.toJson(writer, value_.price)
        writer.name("order_fee")
        floatAdapter.toJson(writer, value_.orderFee)
        writer.name("coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("receive_premium")
        intAdapter.toJson(writer, value_.receivePremium)
        writer.name("days")
        intAdapter.toJson(writer, value_.days)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_background_color")
        stringAdapter.toJson(writer, value_.titleBackgroundColor)
        writer.name("title_font_color")
        stringAdapter.toJson(writer, value_.titleFontColor)
        writer.name("envelope_color")
        stringAdapter.toJson(writer, value_.envelopeColor)
        writer.name("expired")
        intAdapter.toJson(writer, value_.expired)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("activity_text")
        stringAdapter.toJson(writer, value_.activityText)
        writer.name("daily_receive_paypal")
        intAdapter.toJson(writer, value_.dailyReceivePaypal)
        writer.name("is_activity")
        booleanAdapter.toJson(writer, value_.isActivity)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("current_time")
        longAdapter.toJson(writer, value_.currentTime)
        writer.name("daily_receive")
        intAdapter.toJson(writer, value_.dailyReceive)
        writer.name("buy_url")
        stringAdapter.toJson(writer, value_.buyUrl)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value_.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value_.badgeColor)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(MonthlyCardListModel); 42 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MonthlyCardListModel").append(')') }
}
