/*
 * Reads and writes BenefitsModel as a JSON object with the keys welfare_list, once_welfare_list
 * and banner. fromJson decodes both lists with one list adapter built for BenefitsListModel
 * elements and decodes the banner with a LinkBannerModel adapter. A bitmask records which keys
 * appeared. A complete object uses the plain constructor; otherwise a cached default-arguments
 * constructor fills the gaps. toJson writes all three keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class BenefitsModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsModel>() {
    /**
     * Caches the reflective constructor lookup across calls; a race between threads only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BenefitsModel>? = null

    /**
     * Index positions must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("welfare_list", "once_welfare_list", "banner")

    /**
     * Both list properties share this adapter because they have the same element type.
     */
    private val listOfBenefitsListModelAdapter: JsonAdapter<List<BenefitsListModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BenefitsListModel::class.java), emptySet(), "welfareList")

    private val nullableLinkBannerModelAdapter: JsonAdapter<LinkBannerModel> = moshi.adapter(LinkBannerModel::class.java, emptySet(), "banner")

    override fun fromJson(reader: JsonReader): BenefitsModel {
        reader.beginObject()
        var welfareList: List<BenefitsListModel>? = null
        var onceList: List<BenefitsListModel>? = null
        var banner: LinkBannerModel? = null
        // Each bit that is cleared marks a property that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    welfareList = this.listOfBenefitsListModelAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("welfareList", "welfare_list", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    onceList = this.listOfBenefitsListModelAdapter.fromJson(reader)
                            ?: throw com.squareup.moshi.internal.Util.missingProperty("onceList", "once_welfare_list", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike the lists, a null result here is kept rather than rejected, and the
                    // bit is cleared either way, so "banner": null counts as present.
                    banner = this.nullableLinkBannerModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // All properties were present: use the primary constructor; otherwise let the
        // synthetic default-arguments constructor fill in the missing ones.
        if (mask0 == 0xfffffff8.toInt()) {
            // Requires a mask of 0xfffffff8, with bits 0 to 2 cleared; the list casts hold because
            // those branches only ever assign non-null values.
            return BenefitsModel(
                    welfareList = welfareList as List<BenefitsListModel>,
                    onceList = onceList as List<BenefitsListModel>,
                    banner = banner
            )
        } else {
            // Example: JSON with only welfare_list leaves bits 1 and 2 set, giving a mask of
            // 0xfffffffa, so onceList becomes emptyList() and banner null from BenefitsModel's
            // defaults.
            val localConstructor: Constructor<BenefitsModel> = this.constructorRef
                    ?: BenefitsModel::class.java.getDeclaredConstructor(
                            List::class.java, List::class.java, LinkBannerModel::class.java,
                            Integer.TYPE, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(welfareList, onceList, banner, mask0, null)
        }
    }

    /**
     * Always writes all three keys in options order, including banner when it is null; a null
     * model is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: BenefitsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welfare_list")
        this.listOfBenefitsListModelAdapter.toJson(writer, value_.welfareList)
        writer.name("once_welfare_list")
        this.listOfBenefitsListModelAdapter.toJson(writer, value_.onceList)
        writer.name("banner")
        this.nullableLinkBannerModelAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 equals the length of the appended text.
        val stringBuilder: StringBuilder = StringBuilder(35)
        stringBuilder.append("GeneratedJsonAdapter(BenefitsModel)")
        return stringBuilder.toString()
    }
}
