/*
 * Converts WechatPayModel to and from JSON with Moshi, reading the JSON key payload into the
 * detail property through a nested WechatPaylDetailModel adapter. If payload is absent, the
 * reflected defaults constructor is used. If payload is present, even as null, the public
 * constructor is used.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WechatPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<WechatPayModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val nullableWechatPaylDetailModelAdapter:
      JsonAdapter<WechatPaylDetailModel?> = moshi.adapter(WechatPaylDetailModel::class.java,
      emptySet(), "detail")

  @Volatile
  private var constructorRef: Constructor<WechatPayModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WechatPayModel").append(')') }

  override fun fromJson(reader: JsonReader): WechatPayModel {
    var detail: WechatPaylDetailModel? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // This branch has no null check, unlike the non-null fields in the other adapters, so a
          // JSON null is stored and still counts as present.
          detail = nullableWechatPaylDetailModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With one property only bit 0 matters: reading payload gives 0xfffffffe, while an object
    // without payload keeps -1 and goes through the defaults constructor.
    return if (mask0 == 0xfffffffe.toInt()) {
      WechatPayModel(
        detail = detail
      )
    } else {
      val localConstructor: Constructor<WechatPayModel> = this.constructorRef ?:
          WechatPayModel::class.java.getDeclaredConstructor(WechatPaylDetailModel::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          detail,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WechatPayModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullableWechatPaylDetailModelAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}
