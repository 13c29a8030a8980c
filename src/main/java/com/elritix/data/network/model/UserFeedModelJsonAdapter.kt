/*
 * Converts UserFeedModel to and from a JSON object with twelve keys. fromJson reads each known key
 * through a typed adapter, rejects JSON null for every property, and clears one mask bit for each
 * key seen. When all twelve keys appear it calls the ordinary constructor. Otherwise it calls
 * Kotlin's default-argument constructor, found by reflection and cached in constructorRef, so that
 * missing keys take the class defaults. toJson always writes all twelve keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@OptIn(ExperimentalStdlibApi::class)
class UserFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedModel>() {

    /**
     * The key at index n selects branch n in fromJson and clears mask bit n, which is also the
     * position of that property among the constructor's parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feed_id",
        "user_id",
        "user_nick",
        "user_avatar",
        "feed_content",
        "feed_pubtime",
        "feed_timeseconds",
        "feed_type",
        "feed_type_content",
        "feed_images",
        "reply_num",
        "has_new_reply"
    )

    /**
     * Properties of one type share an adapter: intAdapter serves feedId, userId, feedType and
     * replyNum, and stringAdapter serves the five String properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "feedId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userNick")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "feedTimeSeconds")

    /**
     * List<String> has no class literal because of erasure, so Types.newParameterizedType builds
     * the parameterized type at runtime.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "feedImages"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNewReply")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others; two threads that
     * both find it null each look up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserFeedModel>? = null

    override fun fromJson(reader: JsonReader): UserFeedModel {
        // These starting values reach the constructor only for keys absent from the JSON, whose
        // mask bits stay set, so the declared defaults replace them.
        var feedId: Int? = 0
        var userId: Int? = 0
        var userNick: String? = null
        var userAvatar: String? = null
        var feedContent: String? = null
        var feedPubtime: String? = null
        var feedTimeSeconds: Long? = 0L
        var feedType: Int? = 0
        var feedTypeContent: String? = null
        var feedImages: List<String>? = null
        var replyNum: Int? = 0
        var hasNewReply: Boolean? = false

        reader.beginObject()

        // Bits left set mark properties missing from the JSON, so the default constructor fills them in.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After selectName returns -1 the name is still unread, so skipName must come
                    // before skipValue; unknown keys are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws the exception from Util.missingProperty, naming both the
                    // property and the JSON key, so a null never falls back to the default the way
                    // an absent key does.
                    feedId = intAdapter.fromJson(reader) ?: throw Util.missingProperty("feedId", "feed_id", reader)
                    // -2 is the inverse of 1, and later branches clear the next bits: -3 for bit
                    // 1, -5 for bit 2, up to -2049 for bit 11.
                    mask = mask and -2
                }
                1 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.missingProperty("userId", "user_id", reader)
                    mask = mask and -3
                }
                2 -> {
                    userNick = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("userNick", "user_nick", reader)
                    mask = mask and -5
                }
                3 -> {
                    userAvatar = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("userAvatar", "user_avatar", reader)
                    mask = mask and -9
                }
                4 -> {
                    feedContent = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("feedContent", "feed_content", reader)
                    mask = mask and -17
                }
                5 -> {
                    feedPubtime = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("feedPubtime", "feed_pubtime", reader)
                    mask = mask and -33
                }
                6 -> {
                    feedTimeSeconds = longAdapter.fromJson(reader) ?: throw Util.missingProperty("feedTimeSeconds", "feed_timeseconds", reader)
                    mask = mask and -65
                }
                7 -> {
                    feedType = intAdapter.fromJson(reader) ?: throw Util.missingProperty("feedType", "feed_type", reader)
                    mask = mask and -129
                }
                8 -> {
                    feedTypeContent = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("feedTypeContent", "feed_type_content", reader)
                    mask = mask and -257
                }
                9 -> {
                    feedImages = listOfStringAdapter.fromJson(reader) ?: throw Util.missingProperty("feedImages", "feed_images", reader)
                    mask = mask and -513
                }
                10 -> {
                    replyNum = intAdapter.fromJson(reader) ?: throw Util.missingProperty("replyNum", "reply_num", reader)
                    mask = mask and -1025
                }
                11 -> {
                    hasNewReply = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty("hasNewReply", "has_new_reply", reader)
                    mask = mask and -2049
                }
            }
        }
        reader.endObject()

        // 0xFFFFF000 is -1 with the low twelve bits cleared, so every key was present. JSON
        // lacking only has_new_reply leaves mask 0xFFFFF800, with bit 11 set, and hasNewReply then
        // gets false.
        return if (mask == 0xFFFFF000.toInt()) {
            // Each local was given a non-null value when its bit was cleared, so the !! operators
            // and casts cannot fail on this path.
            @Suppress("UNCHECKED_CAST")
            UserFeedModel(
                feedId = feedId!!,
                userId = userId!!,
                userNick = userNick as String,
                userAvatar = userAvatar as String,
                feedContent = feedContent as String,
                feedPubtime = feedPubtime as String,
                feedTimeSeconds = feedTimeSeconds!!,
                feedType = feedType!!,
                feedTypeContent = feedTypeContent as String,
                feedImages = feedImages as List<String>,
                replyNum = replyNum!!,
                hasNewReply = hasNewReply!!
            )
        } else {
            // The lookup runs on the first object that is missing a key. Int, Long and Boolean
            // class literals resolve to primitive classes, which match the primitive parameters of
            // the default-argument constructor.
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef
                ?: UserFeedModel::class.java.getDeclaredConstructor(
                    Int::class.java, Int::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Long::class.java, Int::class.java,
                    String::class.java, List::class.java, Int::class.java, Boolean::class.java,
                    Int::class.java, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // Reflection unboxes the boxed locals for the primitive parameters, and the final null
            // fills the marker slot.
            localConstructorRef.newInstance(
                feedId, userId, userNick, userAvatar,
                feedContent, feedPubtime, feedTimeSeconds, feedType,
                feedTypeContent, feedImages, replyNum, hasNewReply,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserFeedModel?): Unit {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feed_id")
        // No property is nullable, so every key is written with a value.
        intAdapter.toJson(writer, value.feedId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_timeseconds")
        longAdapter.toJson(writer, value.feedTimeSeconds)
        writer.name("feed_type")
        intAdapter.toJson(writer, value.feedType)
        writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("reply_num")
        intAdapter.toJson(writer, value.replyNum)
        writer.name("has_new_reply")
        booleanAdapter.toJson(writer, value.hasNewReply)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 characters of prefix, 13 of the class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("UserFeedModel").append(')') }
}
