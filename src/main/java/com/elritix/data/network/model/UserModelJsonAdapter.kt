/*
 * Converts between JSON objects and UserModel with Moshi, mapping each snake_case key to one
 * property. fromJson matches key names against a prebuilt options table, whose index order is also
 * the bit order of a mask and the parameter order used for construction. It reads each value with
 * one of four shared adapters and rejects explicit nulls. When all eighteen keys appear, it calls
 * the constructor directly; otherwise it reflectively calls Kotlin's default-argument constructor,
 * cached in a volatile field, so missing keys take the model's defaults. toJson writes all
 * eighteen keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {
    /**
     * Each key's position here is the index selectName returns and the bit fromJson clears in its
     * mask, so reordering keys means reordering the when branches and their bit shifts together.
     */
    private val options = JsonReader.Options.of(
        "user_id",
        "user_nick",
        "user_avatar",
        "user_mobile",
        "user_email",
        "user_email_verify",
        "user_reg_time",
        "user_vip_level",
        "user_vip_time",
        "user_vip_expiry",
        "user_coin",
        "user_premium",
        "dedicated_premium",
        "sign_in",
        "vip_state",
        "follow_author_number",
        "first_login",
        "user_identity"
    )
    /**
     * One adapter per value type serves every property of that type; the third argument is only a
     * property name for Moshi's error messages, here the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nick")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "regTime")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkIn")

    /**
     * Filled on the first object that lacks some key, then reused; a race between threads at worst
     * repeats the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserModel>? = null

    /**
     * The capacity 31 is the exact length of "GeneratedJsonAdapter(UserModel)": 21 + 9 + 1
     * characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("UserModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): UserModel {
        reader.beginObject()
        // These starting values are placeholders; for any key not read, its bit stays set and the
        // default-argument constructor ignores the value passed at that position.
        var id: Int? = 0
        var nick: String? = null
        var avatar: String? = null
        var mobile: String? = null
        var email: String? = null
        var emailVerify: Int? = 0
        var regTime: Long? = 0L
        var vipLevel: Int? = 0
        var vipTime: Long? = 0L
        var vipExpiry: Long? = 0L
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        var checkIn: Boolean? = false
        var vipState: Boolean? = false
        var followAuthorNumber: Int? = 0
        var firstLogin: Boolean? = false
        var userIdentity: Int? = 0
        // Each property read from the JSON clears its bit; set bits fall back to the model's defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a known key throws through Util.unexpectedNull instead of
                    // falling back to the default; a repeated key just overwrites the earlier
                    // value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "user_id", reader)
                    // (1 shl 0).inv() has every bit set except bit 0, so the AND clears only this
                    // property's bit; branch n clears bit n in the same way.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    nick = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nick", "user_nick", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "avatar",
                        "user_avatar",
                        reader
                    )
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mobile",
                        "user_mobile",
                        reader
                    )
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email",
                        "user_email",
                        reader
                    )
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    emailVerify = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailVerify",
                        "user_email_verify",
                        reader
                    )
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    regTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regTime",
                        "user_reg_time",
                        reader
                    )
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    vipLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipLevel",
                        "user_vip_level",
                        reader
                    )
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    vipTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipTime",
                        "user_vip_time",
                        reader
                    )
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    vipExpiry = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipExpiry",
                        "user_vip_expiry",
                        reader
                    )
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    coin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "user_coin", reader)
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    premium =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premium", "user_premium", reader)
                    mask = mask and (1 shl 11).inv()
                }
                12 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dedicatedPremium",
                        "dedicated_premium",
                        reader
                    )
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    // The JSON key sign_in fills checkIn, so the error names both the property and
                    // the differing key.
                    checkIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkIn",
                        "sign_in",
                        reader
                    )
                    mask = mask and (1 shl 13).inv()
                }
                14 -> {
                    vipState = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "vipState",
                        "vip_state",
                        reader
                    )
                    mask = mask and (1 shl 14).inv()
                }
                15 -> {
                    followAuthorNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "followAuthorNumber",
                        "follow_author_number",
                        reader
                    )
                    mask = mask and (1 shl 15).inv()
                }
                16 -> {
                    firstLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "firstLogin",
                        "first_login",
                        reader
                    )
                    mask = mask and (1 shl 16).inv()
                }
                17 -> {
                    userIdentity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userIdentity",
                        "user_identity",
                        reader
                    )
                    mask = mask and (1 shl 17).inv()
                }
            }
        }
        // The loop stops only when hasNext is false, so the reader is at the object's end here;
        // input that is not an object already failed at beginObject.
        reader.endObject()
        // -262144 is -1 with bits 0 through 17 cleared, which is -(2^18), so this holds only when
        // every one of the eighteen keys was read; each variable is then non-null and the casts
        // cannot fail.
        if (mask == -262144) {
            return UserModel(
                id = id as Int,
                nick = nick as String,
                avatar = avatar as String,
                mobile = mobile as String,
                email = email as String,
                emailVerify = emailVerify as Int,
                regTime = regTime as Long,
                vipLevel = vipLevel as Int,
                vipTime = vipTime as Long,
                vipExpiry = vipExpiry as Long,
                coin = coin as Int,
                premium = premium as Int,
                dedicatedPremium = dedicatedPremium as Int,
                checkIn = checkIn as Boolean,
                vipState = vipState as Boolean,
                followAuthorNumber = followAuthorNumber as Int,
                firstLogin = firstLogin as Boolean,
                userIdentity = userIdentity as Int
            )
        }
        // The parameter types match UserModel's constructor in order, followed by an Int for the
        // mask and the DefaultConstructorMarker that selects Kotlin's synthetic default-argument
        // constructor; any change to UserModel's parameters must be mirrored here, or the lookup
        // throws NoSuchMethodException.
        val localConstructor: Constructor<UserModel> = constructorRef ?: UserModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: if only user_id and user_nick were present, the mask is -1 with bits 0 and 1
        // cleared, which is -4, so the constructor uses defaults for the other sixteen parameters.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            nick,
            avatar,
            mobile,
            email,
            emailVerify,
            regTime,
            vipLevel,
            vipTime,
            vipExpiry,
            coin,
            premium,
            dedicatedPremium,
            checkIn,
            vipState,
            followAuthorNumber,
            firstLogin,
            userIdentity,
            mask,
            null
        )
    }

    /**
     * Writes every property even when it equals its default, in the same key order as options; a
     * null model is rejected, so callers with nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("user_id")
        // Values go through the same shared adapters used for reading, so the JSON types written
        // match what fromJson accepts.
        intAdapter.toJson(writer, value_.id)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value_.nick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("user_mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("user_email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("user_email_verify")
        intAdapter.toJson(writer, value_.emailVerify)
        writer.name("user_reg_time")
        longAdapter.toJson(writer, value_.regTime)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value_.vipLevel)
        writer.name("user_vip_time")
        longAdapter.toJson(writer, value_.vipTime)
        writer.name("user_vip_expiry")
        longAdapter.toJson(writer, value_.vipExpiry)
        writer.name("user_coin")
        intAdapter.toJson(writer, value_.coin)
        writer.name("user_premium")
        intAdapter.toJson(writer, value_.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value_.dedicatedPremium)
        writer.name("sign_in")
        booleanAdapter.toJson(writer, value_.checkIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, value_.vipState)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, value_.followAuthorNumber)
        writer.name("first_login")
        booleanAdapter.toJson(writer, value_.firstLogin)
        writer.name("user_identity")
        intAdapter.toJson(writer, value_.userIdentity)
        writer.endObject()
    }
}
