/*
 * Converts between JSON objects and BenefitsListModel with Moshi, reading seventeen snake_case
 * keys into constructor arguments and writing all of them back. fromJson streams the object and
 * routes each key through the options table to a numbered branch. That branch decodes the value
 * with the shared Int or String adapter and clears the property's bit in a mask. The final mask
 * picks either the plain constructor or a reflectively found default-arguments constructor, which
 * is looked up once and then cached. toJson writes every property, in the same key order, through
 * the same two adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class BenefitsListModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsListModel>() {
    @Volatile
    private var constructorRef: Constructor<BenefitsListModel>? = null

    /**
     * The position of each name here is the index selectName returns, so it must line up with the
     * branch numbers in fromJson; reordering or inserting a name without renumbering those
     * branches would decode values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("id", "unit", "reward_value", "status_code", "task_name", "desc", "icon", "max", "progress", "progress_unit", "action_name", "action", "ad_type", "ad_id", "url", "deep_link", "task_type"))

    /**
     * One adapter serves all six Int properties, requested for the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "id")

    /**
     * One adapter serves all eleven String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): BenefitsListModel {
        // Int locals start at 0 rather than null because on the reflective path an absent Int
        // still goes to a primitive int parameter, which cannot take null; the constructor ignores
        // the value while that property's mask bit is set.
        var benefitId: Int? = 0
        var unit: String? = null
        var rewardValue: Int? = 0
        var statusCode: String? = null
        var taskName: String? = null
        var desc: String? = null
        var icon: String? = null
        var maxValue: Int? = 0
        var progress: Int? = 0
        var progressUnit: String? = null
        var actionName: String? = null
        var action: String? = null
        var adType: Int? = 0
        var adId: String? = null
        var url: String? = null
        var deepLink: String? = null
        var taskType: Int? = 0
        // Each bit that is cleared marks a property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName gives -1 for a key not listed in options, so both its name and
                    // its whole value are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null makes the adapter return null, which is rejected by throwing
                    // missingProperty rather than stored; every branch here handles null this way,
                    // and a key repeated in the JSON just overwrites the earlier value.
                    benefitId = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader)
                    // Branch n clears bit n, so id clears 0x1 and task_type, at index 16, clears
                    // 0x10000.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unit = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("unit", "unit", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rewardValue = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("rewardValue", "reward_value", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    statusCode = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("statusCode", "status_code", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    taskName = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("taskName", "task_name", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    desc = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("desc", "desc", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    icon = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("icon", "icon", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    maxValue = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("max", "max", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    progress = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("progress", "progress", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    progressUnit = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("progressUnit", "progress_unit", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    actionName = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("actionName", "action_name", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    action = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("action", "action", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    adType = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("adType", "ad_type", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    adId = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("adId", "ad_id", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    url = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("url", "url", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    deepLink = this.stringAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("deepLink", "deep_link", reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    taskType = this.intAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("taskType", "task_type", reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor; otherwise let the
        // synthetic default-arguments constructor fill in the missing ones.
        if (mask0 == 0xfffe0000.toInt()) {
            // Reached only when the mask is 0xfffe0000, meaning bits 0 through 16 were all
            // cleared, so every local holds a decoded non-null value and these casts cannot fail.
            return BenefitsListModel(
                    benefitId = benefitId as Int,
                    unit = unit as String,
                    rewardValue = rewardValue as Int,
                    statusCode = statusCode as String,
                    taskName = taskName as String,
                    desc = desc as String,
                    icon = icon as String,
                    maxValue = maxValue as Int,
                    progress = progress as Int,
                    progressUnit = progressUnit as String,
                    actionName = actionName as String,
                    action = action as String,
                    adType = adType as Int,
                    adId = adId as String,
                    url = url as String,
                    deepLink = deepLink as String,
                    taskType = taskType as Int
            )
        } else {
            // Reached when any key was absent; for example, a payload without desc leaves bit 5
            // set, giving 0xfffe0020. The lookup lists the seventeen property types, then an int
            // for the mask and the marker type, which is Kotlin's default-arguments constructor
            // signature.
            val localConstructor: Constructor<BenefitsListModel> = this.constructorRef
                    ?: BenefitsListModel::class.java.getDeclaredConstructor(
                            Integer.TYPE, String::class.java, Integer.TYPE, String::class.java,
                            String::class.java, String::class.java, String::class.java, Integer.TYPE,
                            Integer.TYPE, String::class.java, String::class.java, String::class.java,
                            Integer.TYPE, String::class.java, String::class.java, String::class.java,
                            Integer.TYPE, Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The mask tells the constructor to substitute the declared default for each property
            // whose bit is still set, so the placeholder values of those locals are discarded;
            // null fills the marker parameter.
            return localConstructor.newInstance(
                    benefitId, unit, rewardValue, statusCode, taskName, desc, icon, maxValue,
                    progress, progressUnit, actionName, action, adType, adId, url, deepLink,
                    taskType, mask0, null
            )
        }
    }

    /**
     * Writes every property, even ones equal to their defaults, in options order; a null model is
     * rejected here, and the message points to nullSafe() for callers that need to write null.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitsListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.benefitId)
        writer.name("unit")
        this.stringAdapter.toJson(writer, value_.unit)
        writer.name("reward_value")
        this.intAdapter.toJson(writer, value_.rewardValue)
        writer.name("status_code")
        this.stringAdapter.toJson(writer, value_.statusCode)
        writer.name("task_name")
        this.stringAdapter.toJson(writer, value_.taskName)
        writer.name("desc")
        this.stringAdapter.toJson(writer, value_.desc)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value_.icon)
        writer.name("max")
        this.intAdapter.toJson(writer, value_.maxValue)
        writer.name("progress")
        this.intAdapter.toJson(writer, value_.progress)
        writer.name("progress_unit")
        this.stringAdapter.toJson(writer, value_.progressUnit)
        writer.name("action_name")
        this.stringAdapter.toJson(writer, value_.actionName)
        writer.name("action")
        this.stringAdapter.toJson(writer, value_.action)
        writer.name("ad_type")
        this.intAdapter.toJson(writer, value_.adType)
        writer.name("ad_id")
        this.stringAdapter.toJson(writer, value_.adId)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("deep_link")
        this.stringAdapter.toJson(writer, value_.deepLink)
        writer.name("task_type")
        this.intAdapter.toJson(writer, value_.taskType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is exactly the length of the appended text, so the builder never grows.
        val stringBuilder: StringBuilder = StringBuilder(39)
        stringBuilder.append("GeneratedJsonAdapter(BenefitsListModel)")
        return stringBuilder.toString()
    }
}
