/*
 * Converts WechatPaylDetailModel, which has seven string properties, to and from JSON with Moshi
 * using one shared string adapter. The JSON key package is read into and written from
 * packageField, and every other key matches its property name. fromJson clears one mask bit for
 * each key it reads and uses the public constructor only when all seven keys appeared; otherwise
 * it uses a cached, reflected defaults constructor. toJson writes all seven keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WechatPaylDetailModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<WechatPaylDetailModel>() {
  /**
   * The index order here drives the when branches below, with appid at 0 and sign at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appid", "partnerid", "prepayid",
      "package", "noncestr", "timestamp", "sign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appid")

  @Volatile
  private var constructorRef: Constructor<WechatPaylDetailModel>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("WechatPaylDetailModel").append(')') }

  override fun fromJson(reader: JsonReader): WechatPaylDetailModel {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var packageField: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects a JSON null with the exception from Util.missingProperty, so no
        // property is ever set to null from the input.
        0 -> { appid = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("appid", "appid", reader)
            mask0 = mask0 and 0xfffffffe.toInt() }
        1 -> { partnerid = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("partnerid", "partnerid", reader)
            mask0 = mask0 and 0xfffffffd.toInt() }
        2 -> { prepayid = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("prepayid", "prepayid", reader)
            mask0 = mask0 and 0xfffffffb.toInt() }
        3 -> { packageField = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("packageField", "package", reader)
            mask0 = mask0 and 0xfffffff7.toInt() }
        4 -> { noncestr = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("noncestr", "noncestr", reader)
            mask0 = mask0 and 0xffffffef.toInt() }
        5 -> { timestamp = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("timestamp", "timestamp", reader)
            mask0 = mask0 and 0xffffffdf.toInt() }
        6 -> { sign = stringAdapter.fromJson(reader) ?: throw
            Util.missingProperty("sign", "sign", reader)
            mask0 = mask0 and 0xffffffbf.toInt() }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means bits 0 through 6 are cleared. Example: a missing sign leaves bit 6 set,
    // giving 0xffffffc0, so sign takes its declared default through the defaults constructor while
    // the other six use the parsed strings.
    return if (mask0 == 0xffffff80.toInt()) {
      WechatPaylDetailModel(
        appid = appid!!,
        partnerid = partnerid!!,
        prepayid = prepayid!!,
        packageField = packageField!!,
        noncestr = noncestr!!,
        timestamp = timestamp!!,
        sign = sign!!
      )
    } else {
      // Unread locals are still null when passed here, and the defaults constructor replaces them
      // because their mask bits remain set.
      val localConstructor: Constructor<WechatPaylDetailModel> = this.constructorRef ?:
          WechatPaylDetailModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          appid,
          partnerid,
          prepayid,
          packageField,
          noncestr,
          timestamp,
          sign,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including those still at their defaults, so the output always
   * contains all seven keys.
   */
  override fun toJson(writer: JsonWriter, value_: WechatPaylDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appid")
    stringAdapter.toJson(writer, value_.appid)
    writer.name("partnerid")
    stringAdapter.toJson(writer, value_.partnerid)
    writer.name("prepayid")
    stringAdapter.toJson(writer, value_.prepayid)
    writer.name("package")
    stringAdapter.toJson(writer, value_.packageField)
    writer.name("noncestr")
    stringAdapter.toJson(writer, value_.noncestr)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("sign")
    stringAdapter.toJson(writer, value_.sign)
    writer.endObject()
  }
}
