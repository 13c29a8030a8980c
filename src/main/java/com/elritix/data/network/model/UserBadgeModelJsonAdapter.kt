/*
 * Converts UserBadgeModel to and from a JSON object with six keys, each holding a nested
 * BadgeItemModel that may be null. fromJson matches keys through the options table and passes
 * every value to one shared BadgeItemModel adapter. It records which keys appeared in a bitmask,
 * and that mask decides which constructor builds the result. toJson writes the six keys back, in a
 * fixed order, through the same adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@OptIn(ExperimentalStdlibApi::class)
class UserBadgeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserBadgeModel>() {

    /**
     * selectName returns a key's index in this list, so this order must match the numbered
     * branches in fromJson, or values land in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pay",
        "feedback",
        "task_daily",
        "message_center",
        "event_center",
        "prize_center"
    )

    private val nullableBadgeItemModelAdapter: JsonAdapter<BadgeItemModel?> =
        moshi.adapter(BadgeItemModel::class.java, emptySet(), "pay")

    @Volatile
    private var constructorRef: Constructor<UserBadgeModel>? = null

    override fun fromJson(reader: JsonReader): UserBadgeModel {
        var pay: BadgeItemModel? = null
        var feedback: BadgeItemModel? = null
        var taskDaily: BadgeItemModel? = null
        var messageCenter: BadgeItemModel? = null
        var eventCenter: BadgeItemModel? = null
        var prizeCenter: BadgeItemModel? = null

        reader.beginObject()
        // Bits left set mark properties missing from the JSON, so the default constructor fills them in.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // After selectName returns -1 the name is still unread, so it must be skipped
                    // before its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pay = nullableBadgeItemModelAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor instead of the property's default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    feedback = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    taskDaily = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    messageCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    eventCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    prizeCenter = nullableBadgeItemModelAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 is -1 with the low six bits cleared, meaning all six keys arrived. If only
        // pay and feedback arrived, mask is 0xFFFFFFFC, and bits 2 to 5 send the other four
        // properties to their defaults.
        return if (mask == 0xFFFFFFC0.toInt()) {
            UserBadgeModel(pay, feedback, taskDaily, messageCenter, eventCenter, prizeCenter)
        } else {
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef
                ?: UserBadgeModel::class.java.getDeclaredConstructor(
                    BadgeItemModel::class.java, BadgeItemModel::class.java, BadgeItemModel::class.java,
                    BadgeItemModel::class.java, BadgeItemModel::class.java, BadgeItemModel::class.java,
                    Int::class.java, DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The trailing Int and DefaultConstructorMarker are the parameters Kotlin adds to a
            // constructor with default arguments; for each set bit it ignores the null passed here
            // and applies the default.
            localConstructorRef.newInstance(pay, feedback, taskDaily, messageCenter, eventCenter, prizeCenter, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBadgeModel?): Unit {
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pay")
        nullableBadgeItemModelAdapter.toJson(writer, value.pay)
        writer.name("feedback")
        nullableBadgeItemModelAdapter.toJson(writer, value.feedback)
        writer.name("task_daily")
        nullableBadgeItemModelAdapter.toJson(writer, value.taskDaily)
        writer.name("message_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.messageCenter)
        writer.name("event_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.eventCenter)
        writer.name("prize_center")
        nullableBadgeItemModelAdapter.toJson(writer, value.prizeCenter)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 characters of prefix, 14 of the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("UserBadgeModel").append(')') }
}
