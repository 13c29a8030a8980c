/*
 * Reads and writes RetainPaymentModel JSON with Moshi and hands the nested charge_info object to
 * the RetainChargeInfoModel adapter from the same Moshi instance. fromJson tracks the keys it sees
 * in a four-bit mask. It uses the primary constructor only when all four keys appeared, and
 * otherwise a cached default-argument constructor. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RetainPaymentModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainPaymentModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("charge_info", "content", "is_show", "title")
    /**
     * charge_info is the only key read without a null check: whatever this adapter returns, null
     * included, is stored and its bit is cleared. The other three keys throw on JSON null.
     */
    private val nullableRetainChargeInfoModelAdapter: JsonAdapter<RetainChargeInfoModel?> = moshi.adapter(RetainChargeInfoModel::class.java, emptySet(), "retainChargeInfoModel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isShow")

    @Volatile
    private var constructorRef: Constructor<RetainPaymentModel>? = null

    override fun fromJson(reader: JsonReader): RetainPaymentModel? {
        var retainChargeInfoModel: RetainChargeInfoModel? = null
        var content: String? = null
        // isShow starts as false so that the default-constructor path can pass a primitive boolean
        // when is_show is absent; the mask, not this value, decides whether the model's default
        // applies.
        var isShow: Boolean? = false
        var title: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    retainChargeInfoModel = nullableRetainChargeInfoModelAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    isShow = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isShow", "is_show", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x10 means bits 0x1 to 0x8 were all cleared. If only title is missing, the mask ends as
        // -0x10 or 0x8 = -0x8, and the else branch lets title take its default.
        return if (mask == -0x10) {
            RetainPaymentModel(
                    retainChargeInfoModel = retainChargeInfoModel,
                    content = content as String,
                    isShow = isShow!!,
                    title = title as String
            )
        } else {
            // The parameter types must match the model's four properties in declaration order,
            // followed by the int mask and the marker. The lookup happens once and is cached;
            // concurrent first calls may each store an equivalent constructor.
            val localConstructor = constructorRef ?: RetainPaymentModel::class.java.getDeclaredConstructor(RetainChargeInfoModel::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
            // Passes the four values, the mask, and null for the marker slot; arguments whose bits
            // remain set are replaced by the model's defaults.
            localConstructor.newInstance(retainChargeInfoModel, content, isShow, title, mask, null)
        }
    }

    /**
     * 40 = 21 for "GeneratedJsonAdapter(", 18 for the model name and 1 for ')'.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RetainPaymentModel").append(')')
    }

    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge_info")
        nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
